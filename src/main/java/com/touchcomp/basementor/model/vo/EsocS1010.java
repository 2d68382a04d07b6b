/*
 * Header entity in ESOC_S1010 that links a Colaborador and an EsocFechamentoFolha to two
 * collections. The first holds the EsocItemS1010 rows it owns, which follow this record's
 * lifecycle through the cascade. The second holds the EsocPreEvento rows whose esocS1200 property
 * points here; those are only read from this side.
 */
package com.touchcomp.basementor.model.vo;

import com.touchcomp.basementor.model.interfaces.InterfaceVOEsocial;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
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
@Table(name = "ESOC_S1010")
public class EsocS1010 implements InterfaceVOEsocial {

    private Long identificador;
    private EsocFechamentoFolha esocFechamentoFolha;
    private Colaborador colaborador;
    /**
     * Both lists start empty, so the getters return a usable list on a new object unless a setter
     * is given null.
     */
    private List<EsocItemS1010> itensS1010 = new ArrayList<>();
    private List<EsocPreEvento> preEventosEsocial = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_ESOC_S1010")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESOC_FECHAMENTO_FOLHA")
    public EsocFechamentoFolha getEsocFechamentoFolha() {
        return esocFechamentoFolha;
    }

    public void setEsocFechamentoFolha(EsocFechamentoFolha esocFechamentoFolha) {
        this.esocFechamentoFolha = esocFechamentoFolha;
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
     * cascade ALL with orphanRemoval means that saving or deleting this record does the same to
     * its items, and an item taken out of the list is deleted on flush. Each item's setS1010 must
     * still point here, because EsocItemS1010 owns the foreign key.
     */
    @OneToMany(mappedBy = "s1010", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<EsocItemS1010> getItensS1010() {
        return itensS1010;
    }

    public void setItensS1010(List<EsocItemS1010> itensS1010) {
        this.itensS1010 = itensS1010;
    }

    /**
     * Inverse side with no cascade, so adding to this list writes nothing. The link is saved
     * through EsocPreEvento.setEsocS1200.
     */
    @OneToMany(mappedBy = "esocS1200")
    public List<EsocPreEvento> getPreEventosEsocial() {
        return preEventosEsocial;
    }

    public void setPreEventosEsocial(List<EsocPreEvento> preEventosEsocial) {
        this.preEventosEsocial = preEventosEsocial;
    }
}
