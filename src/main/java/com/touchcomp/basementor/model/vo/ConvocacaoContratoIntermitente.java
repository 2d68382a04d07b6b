/*
 * Maps CONVOCACAO_CONTRATO_INTERMITEN to an entity that links one Colaborador to the EsocPreEvento
 * rows that reference it. Because it is typed as InterfaceVOEsocial, it can be handled wherever
 * that interface is expected. The table name is shortened while the class name is not.
 */
package com.touchcomp.basementor.model.vo;

import com.touchcomp.basementor.model.interfaces.InterfaceVOEsocial;

import java.util.ArrayList;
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

@Entity
@Table(name = "CONVOCACAO_CONTRATO_INTERMITEN")
public class ConvocacaoContratoIntermitente implements InterfaceVOEsocial {

    private Long identificador;
    private Colaborador colaborador;
    private List<EsocPreEvento> preEventosEsocial = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_CONVOCACAO_CONTRATO_INTERMIT")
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
     * This is the inverse side of the convocacao property on EsocPreEvento, with no cascade or
     * orphan removal. Adding or removing items here changes nothing in the database; each
     * EsocPreEvento must be saved on its own with its convocacao set. The list is fetched lazily,
     * the default for one-to-many.
     */
    @OneToMany(mappedBy = "convocacao")
    public List<EsocPreEvento> getPreEventosEsocial() {
        return preEventosEsocial;
    }

    public void setPreEventosEsocial(List<EsocPreEvento> preEventosEsocial) {
        this.preEventosEsocial = preEventosEsocial;
    }
}
