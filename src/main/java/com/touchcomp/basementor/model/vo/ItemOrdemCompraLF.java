/*
 * JPA entity for a row of ITEM_ORDEM_COMPRA_LF holding a total plus IPI and ICMS rates and values
 * and PIS and COFINS values, all as nullable Double columns. It has no reference back to its item.
 * ItemOrdemCompra holds the foreign key and cascades every operation to it, so these rows are
 * created and removed together with that item.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ITEM_ORDEM_COMPRA_LF")
public class ItemOrdemCompraLF {

    private Long identificador;
    /**
     * Each rate and value is stored on its own. The class does not derive valorIpi or valorIcms
     * from their rates, so keeping them consistent rests with whoever sets them.
     */
    private Double valorTotal;
    private Double aliquotaIpi;
    private Double valorIpi;
    private Double aliquotaIcms;
    private Double valorIcms;
    private Double valorPis;
    private Double valorCofins;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_ORDEM_COMPRA_LF")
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

    @Column(name = "ALIQUOTA_IPI")
    public Double getAliquotaIpi() {
        return aliquotaIpi;
    }

    public void setAliquotaIpi(Double aliquotaIpi) {
        this.aliquotaIpi = aliquotaIpi;
    }

    @Column(name = "VALOR_IPI")
    public Double getValorIpi() {
        return valorIpi;
    }

    public void setValorIpi(Double valorIpi) {
        this.valorIpi = valorIpi;
    }

    @Column(name = "ALIQUOTA_ICMS")
    public Double getAliquotaIcms() {
        return aliquotaIcms;
    }

    public void setAliquotaIcms(Double aliquotaIcms) {
        this.aliquotaIcms = aliquotaIcms;
    }

    @Column(name = "VALOR_ICMS")
    public Double getValorIcms() {
        return valorIcms;
    }

    public void setValorIcms(Double valorIcms) {
        this.valorIcms = valorIcms;
    }

    @Column(name = "VALOR_PIS")
    public Double getValorPis() {
        return valorPis;
    }

    public void setValorPis(Double valorPis) {
        this.valorPis = valorPis;
    }

    @Column(name = "VALOR_COFINS")
    public Double getValorCofins() {
        return valorCofins;
    }

    public void setValorCofins(Double valorCofins) {
        this.valorCofins = valorCofins;
    }
}
