/*
 * Maps PARAM_GUIA_EVENTO_FOLHA: a Pessoa, a due day, an accounting PlanoConta and a
 * PlanoContaGerencial, plus a list of ItemEventoGuiaFolha rows. The list is mapped by the
 * children's parametrizacaoGuiaEvento property and cascades every operation with orphan removal.
 * The items are therefore saved and deleted with this entity, and an item dropped from the list is
 * deleted at flush.
 */
package com.touchcomp.basementor.model.vo;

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
@Table(name = "PARAM_GUIA_EVENTO_FOLHA")
public class ParametrizacaoGuiaEventoFolha {

    private Long identificador;
    private Pessoa pessoa;
    /**
     * Boxed Short, so an absent day stays null; nothing here checks the range, so any short value
     * is accepted.
     */
    private Short diaVencimento;
    private PlanoConta planoContaContabil;
    private PlanoContaGerencial planoContaGerencial;
    /**
     * Starts empty, not null; each added item must also have its parametrizacaoGuiaEvento set,
     * because the item side writes the foreign key.
     */
    private List<ItemEventoGuiaFolha> itemEventoGuia = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_PARAM_GUIA_EVENTO_FOLHA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA")
    public Pessoa getPessoa() {
        return pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    @Column(name = "DIA_VENCIMENTO")
    public Short getDiaVencimento() {
        return diaVencimento;
    }

    public void setDiaVencimento(Short diaVencimento) {
        this.diaVencimento = diaVencimento;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_CONTABIL")
    public PlanoConta getPlanoContaContabil() {
        return planoContaContabil;
    }

    public void setPlanoContaContabil(PlanoConta planoContaContabil) {
        this.planoContaContabil = planoContaContabil;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_GERENCIAL")
    public PlanoContaGerencial getPlanoContaGerencial() {
        return planoContaGerencial;
    }

    public void setPlanoContaGerencial(PlanoContaGerencial planoContaGerencial) {
        this.planoContaGerencial = planoContaGerencial;
    }

    @OneToMany(mappedBy = "parametrizacaoGuiaEvento", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemEventoGuiaFolha> getItemEventoGuia() {
        return itemEventoGuia;
    }

    /**
     * Replaces the list object; the cascade and orphan rules then act on the new list's contents.
     */
    public void setItemEventoGuia(List<ItemEventoGuiaFolha> itemEventoGuia) {
        this.itemEventoGuia = itemEventoGuia;
    }
}
