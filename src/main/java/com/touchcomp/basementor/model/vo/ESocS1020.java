/*
 * Persists one ESOC_S1020 row that links an EsocFechamentoFolha and a Colaborador to a list of
 * EsocItemS1020 children and to the EsocPreEvento rows that refer back to it, and it is usable
 * wherever an InterfaceVOEsocial is expected. The mapping annotations sit on the getters, so the
 * JPA provider reads and writes state through these accessors rather than through the fields.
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
@Table(name = "ESOC_S1020")
public class ESocS1020 implements InterfaceVOEsocial {

    private Long identificador;
    private EsocFechamentoFolha esocFechamento;
    private Colaborador colaborador;
    /**
     * The list starts empty so that a new, unsaved instance can take items before it is persisted,
     * without a null check.
     */
    private List<EsocItemS1020> itensS1020 = new ArrayList<>();
    private List<EsocPreEvento> preEventosEsocial = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_ESOC_S1020")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESOC_FECHAMENTO_FOLHA")
    public EsocFechamentoFolha getEsocFechamento() {
        return esocFechamento;
    }

    public void setEsocFechamento(EsocFechamentoFolha esocFechamento) {
        this.esocFechamento = esocFechamento;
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
     * With cascade ALL and orphanRemoval, this entity drives its items' lifecycle: persisting,
     * merging or removing it does the same to the items, and an item dropped from the list is
     * deleted. The foreign key lives on EsocItemS1020.esocS1020, so each item added here must also
     * have that property set to this object or its link is not written.
     */
    @OneToMany(mappedBy = "esocS1020", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<EsocItemS1020> getItensS1020() {
        return itensS1020;
    }

    public void setItensS1020(List<EsocItemS1020> itensS1020) {
        this.itensS1020 = itensS1020;
    }

    /**
     * This is the inverse side with no cascade. The link is stored only through the EsocPreEvento
     * property named in mappedBy, so adding to this list alone writes nothing to the database.
     */
    @OneToMany(mappedBy = "esocS1210")
    public List<EsocPreEvento> getPreEventosEsocial() {
        return preEventosEsocial;
    }

    public void setPreEventosEsocial(List<EsocPreEvento> preEventosEsocial) {
        this.preEventosEsocial = preEventosEsocial;
    }
}
