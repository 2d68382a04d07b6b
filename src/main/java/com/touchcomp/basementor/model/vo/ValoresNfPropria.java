/*
 * Maps VALORES_NF_PROPRIA with a generated id and a single valorTotal amount.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "VALORES_NF_PROPRIA")
public class ValoresNfPropria {

    private Long identificador;
    /**
     * A Double, so null means no stored value, and binary floating point cannot hold decimal
     * amounts such as 0.1 exactly.
     */
    private Double valorTotal;

    @Id
    @GeneratedValue
    @Column(name = "ID_VALORES_NF_PROPRIA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "VALOR_TOTAL")
    public Double getValorTotal() {
        return valorTotal;
    }

    public void setValorTotal(Double valorTotal) {
        this.valorTotal = valorTotal;
    }
}
