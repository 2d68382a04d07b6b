/*
 * Embeddable value with no table or key of its own; its VALOR_TOTAL_BRUTO column lands in the
 * table of whichever entity embeds it.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class NFCeTotalizadores {

    private Double valorTotalBruto;

    @Column(name = "VALOR_TOTAL_BRUTO")
    public Double getValorTotalBruto() {
        return valorTotalBruto;
    }

    public void setValorTotalBruto(Double valorTotalBruto) {
        this.valorTotalBruto = valorTotalBruto;
    }
}
