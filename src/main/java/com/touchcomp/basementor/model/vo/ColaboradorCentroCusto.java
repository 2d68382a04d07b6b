/*
 * Maps COLABORADOR_CENTRO_CUSTO, a dated link between a Colaborador and a CentroCusto, kept apart
 * from the single centroCusto column on Colaborador itself. Each row carries its own periodo, so
 * one collaborator may have several rows, and nothing here prevents two rows with the same
 * periodo.
 */
package com.touchcomp.basementor.model.vo;

import java.util.Date;

import javax.persistence.CascadeType;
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
@Table(name = "COLABORADOR_CENTRO_CUSTO")
public class ColaboradorCentroCusto {

    private Long identificador;
    private Colaborador colaborador;
    private CentroCusto centroCusto;
    private Date periodo;

    @Id
    @GeneratedValue
    @Column(name = "ID_COLABORADOR_CENTRO_CUSTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * cascade MERGE: merging this record also merges the referenced Colaborador, copying a
     * detached collaborator's state into the persistence context. Persist and remove are not
     * cascaded, so the Colaborador must already exist.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.MERGE)
    @JoinColumn(name = "ID_COLABORADOR")
    public Colaborador getColaborador() {
        return colaborador;
    }

    public void setColaborador(Colaborador colaborador) {
        this.colaborador = colaborador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_CUSTO")
    public CentroCusto getCentroCusto() {
        return centroCusto;
    }

    public void setCentroCusto(CentroCusto centroCusto) {
        this.centroCusto = centroCusto;
    }

    @Column(name = "PERIODO")
    @Temporal(TemporalType.DATE)
    public Date getPeriodo() {
        return periodo;
    }

    public void setPeriodo(Date periodo) {
        this.periodo = periodo;
    }
}
