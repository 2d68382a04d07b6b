/*
 * Maps CTE_VLR_IMPOSTOS to an entity holding four Double amounts (vrPrestacao, vrReceber,
 * baseCalcIcms and vrIcms) beside a generated key. Cte rows reference it through
 * ID_CTE_VLR_IMPOSTOS.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CTE_VLR_IMPOSTOS")
public class CteVlrImpostos {

    private Long identificador;
    /**
     * The four values are stored independently. No relation between them, such as vrIcms following
     * from baseCalcIcms, is computed or checked in this class, and each may be null because
     * wrapper types are used.
     */
    private Double vrPrestacao;
    private Double vrReceber;
    private Double baseCalcIcms;
    private Double vrIcms;

    @Id
    @GeneratedValue
    @Column(name = "ID_CTE_VLR_IMPOSTOS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "VR_PRESTACAO")
    public Double getVrPrestacao() {
        return vrPrestacao;
    }

    public void setVrPrestacao(Double vrPrestacao) {
        this.vrPrestacao = vrPrestacao;
    }

    @Column(name = "VR_RECEBER")
    public Double getVrReceber() {
        return vrReceber;
    }

    public void setVrReceber(Double vrReceber) {
        this.vrReceber = vrReceber;
    }

    @Column(name = "BASE_CALC_ICMS")
    public Double getBaseCalcIcms() {
        return baseCalcIcms;
    }

    public void setBaseCalcIcms(Double baseCalcIcms) {
        this.baseCalcIcms = baseCalcIcms;
    }

    @Column(name = "VR_ICMS")
    public Double getVrIcms() {
        return vrIcms;
    }

    public void setVrIcms(Double vrIcms) {
        this.vrIcms = vrIcms;
    }
}
