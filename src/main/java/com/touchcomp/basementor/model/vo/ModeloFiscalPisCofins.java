/*
 * Maps MODELO_FISCAL_PIS_COFINS to a JPA entity with include flags, separate normal and ST
 * calculation switches for PIS and for COFINS, two Double minimum values and a lazy link to an
 * incidence entity. The mapping is on the getters, so the provider goes through the accessors. No
 * method derives a value; each getter and setter passes its field through unchanged.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "MODELO_FISCAL_PIS_COFINS")
public class ModeloFiscalPisCofins {

    private Long identificador;
    /**
     * The Short flags here and below are nullable wrappers with no default, so a new instance has
     * every flag null until set or loaded.
     */
    private Short incluiSeguro;
    private Short incluiFrete;
    private Short incluiDespAcess;
    private Short incluiDesconto;
    /**
     * The minimum values for COFINS and PIS are independent columns, and either may be null. The
     * class does not compare them with any computed tax.
     */
    private Double valorMinimoCofins;
    private Double valorMinimoPis;
    private Short abaterValorIcms;
    /**
     * The four calculation switches are separate columns, so enabling PIS normal leaves PIS ST,
     * COFINS normal and COFINS ST unchanged.
     */
    private Short calcularPisNormal;
    private Short calcularPisSt;
    private Short calcularCofinsNormal;
    private Short calcularCofinsSt;
    private IncidenciaPisCofins incidenciaPisCofins;

    @Id
    @GeneratedValue
    @Column(name = "ID_MODELO_FISCAL_PIS_COFINS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "INCLUI_SEGURO")
    public Short getIncluiSeguro() {
        return incluiSeguro;
    }

    public void setIncluiSeguro(Short incluiSeguro) {
        this.incluiSeguro = incluiSeguro;
    }

    @Column(name = "INCLUI_FRETE")
    public Short getIncluiFrete() {
        return incluiFrete;
    }

    public void setIncluiFrete(Short incluiFrete) {
        this.incluiFrete = incluiFrete;
    }

    @Column(name = "INCLUI_DESP_ACESS")
    public Short getIncluiDespAcess() {
        return incluiDespAcess;
    }

    public void setIncluiDespAcess(Short incluiDespAcess) {
        this.incluiDespAcess = incluiDespAcess;
    }

    @Column(name = "INCLUI_DESCONTO")
    public Short getIncluiDesconto() {
        return incluiDesconto;
    }

    public void setIncluiDesconto(Short incluiDesconto) {
        this.incluiDesconto = incluiDesconto;
    }

    @Column(name = "VALOR_MINIMO_COFINS")
    public Double getValorMinimoCofins() {
        return valorMinimoCofins;
    }

    public void setValorMinimoCofins(Double valorMinimoCofins) {
        this.valorMinimoCofins = valorMinimoCofins;
    }

    @Column(name = "VALOR_MINIMO_PIS")
    public Double getValorMinimoPis() {
        return valorMinimoPis;
    }

    public void setValorMinimoPis(Double valorMinimoPis) {
        this.valorMinimoPis = valorMinimoPis;
    }

    @Column(name = "ABATER_VALOR_ICMS")
    public Short getAbaterValorIcms() {
        return abaterValorIcms;
    }

    public void setAbaterValorIcms(Short abaterValorIcms) {
        this.abaterValorIcms = abaterValorIcms;
    }

    @Column(name = "CALCULAR_PIS_NORMAL")
    public Short getCalcularPisNormal() {
        return calcularPisNormal;
    }

    public void setCalcularPisNormal(Short calcularPisNormal) {
        this.calcularPisNormal = calcularPisNormal;
    }

    @Column(name = "CALCULAR_PIS_ST")
    public Short getCalcularPisSt() {
        return calcularPisSt;
    }

    public void setCalcularPisSt(Short calcularPisSt) {
        this.calcularPisSt = calcularPisSt;
    }

    @Column(name = "CALCULAR_COFINS_NORMAL")
    public Short getCalcularCofinsNormal() {
        return calcularCofinsNormal;
    }

    public void setCalcularCofinsNormal(Short calcularCofinsNormal) {
        this.calcularCofinsNormal = calcularCofinsNormal;
    }

    @Column(name = "CALCULAR_COFINS_ST")
    public Short getCalcularCofinsSt() {
        return calcularCofinsSt;
    }

    public void setCalcularCofinsSt(Short calcularCofinsSt) {
        this.calcularCofinsSt = calcularCofinsSt;
    }

    /**
     * Lazy link through ID_INCIDENCIA_PIS_COFINS. Reading it outside an open persistence context
     * may fail to load the proxy.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_INCIDENCIA_PIS_COFINS")
    public IncidenciaPisCofins getIncidenciaPisCofins() {
        return incidenciaPisCofins;
    }

    public void setIncidenciaPisCofins(IncidenciaPisCofins incidenciaPisCofins) {
        this.incidenciaPisCofins = incidenciaPisCofins;
    }
}
