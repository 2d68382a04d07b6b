/*
 * JPA entity for ITEM_PREVISAO_FERIAS in which each row attaches one Colaborador to a
 * PrevisaoFerias. It records three day-precision dates and a Short value in A_VENCER. Both links
 * are lazy foreign keys without cascade, so the employee and the forecast must already be
 * persisted.
 */
package com.touchcomp.basementor.model.vo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "ITEM_PREVISAO_FERIAS")
public class ItemPrevisaoFerias {

    private Long identificador;
    private Colaborador colaborador;
    private PrevisaoFerias previsao;
    private Date fimPeriodoAquisitivo;
    private Date vencFerias;
    private Date pagFerias;
    private Short aVencer;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_PREVISAO_FERIAS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COLABORADOR")
    public Colaborador getColaborador() {
        return colaborador;
    }

    public void setColaborador(Colaborador colaborador) {
        this.colaborador = colaborador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PREVISAO_FERIAS")
    public PrevisaoFerias getPrevisao() {
        return previsao;
    }

    public void setPrevisao(PrevisaoFerias previsao) {
        this.previsao = previsao;
    }

    /**
     * The three date columns use TemporalType.DATE, so any time of day on the Date passed in is
     * dropped when written. Each setter keeps the caller's instance rather than a copy.
     */
    @Column(name = "FIM_PERIODO_AQUISITIVO")
    @Temporal(TemporalType.DATE)
    public Date getFimPeriodoAquisitivo() {
        return fimPeriodoAquisitivo;
    }

    public void setFimPeriodoAquisitivo(Date fimPeriodoAquisitivo) {
        this.fimPeriodoAquisitivo = fimPeriodoAquisitivo;
    }

    @Column(name = "VENC_FERIAS")
    @Temporal(TemporalType.DATE)
    public Date getVencFerias() {
        return vencFerias;
    }

    public void setVencFerias(Date vencFerias) {
        this.vencFerias = vencFerias;
    }

    @Column(name = "PAG_FERIAS")
    @Temporal(TemporalType.DATE)
    public Date getPagFerias() {
        return pagFerias;
    }

    public void setPagFerias(Date pagFerias) {
        this.pagFerias = pagFerias;
    }

    /**
     * Property access follows JavaBeans naming, so getaVencer/setaVencer define the property
     * aVencer. Renaming them to getAVencer/setAVencer would make the property AVencer instead, and
     * queries naming aVencer would no longer match.
     */
    @Column(name = "A_VENCER")
    public Short getaVencer() {
        return aVencer;
    }

    public void setaVencer(Short aVencer) {
        this.aVencer = aVencer;
    }
}
