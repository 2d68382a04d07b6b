/*
 * Persists in EMISSAO_AVISO_TRABALHADO a Colaborador and a dataAviso date, and exposes the
 * EsocPreEvento rows that point back to it, as one of the InterfaceVOEsocial types. JPA uses
 * property access, since the annotations are on the getters.
 */
package com.touchcomp.basementor.model.vo;

import com.touchcomp.basementor.model.interfaces.InterfaceVOEsocial;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "EMISSAO_AVISO_TRABALHADO")
public class EmissaoAvisoTrabalhado implements InterfaceVOEsocial {

    private Long identificador;
    private Colaborador colaborador;
    private Date dataAviso;
    private List<EsocPreEvento> preEventosEsocial = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_EMISSAO_AVISO_TRABALHADO")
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

    /**
     * TemporalType.DATE stores only the calendar date, so any time of day carried by the Date
     * passed to the setter is not kept in the column.
     */
    @Column(name = "DATA_AVISO")
    @Temporal(TemporalType.DATE)
    public Date getDataAviso() {
        return dataAviso;
    }

    public void setDataAviso(Date dataAviso) {
        this.dataAviso = dataAviso;
    }

    /**
     * This is the inverse side, keyed by EsocPreEvento.emissaoAviso, with no cascade, so only that
     * property writes the link. The list is initialised empty so that a new instance returns an
     * empty list rather than null.
     */
    @OneToMany(mappedBy = "emissaoAviso")
    public List<EsocPreEvento> getPreEventosEsocial() {
        return preEventosEsocial;
    }

    public void setPreEventosEsocial(List<EsocPreEvento> preEventosEsocial) {
        this.preEventosEsocial = preEventosEsocial;
    }
}
