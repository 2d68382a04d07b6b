/*
 * Maps one dated INTEGRACAO_REQUISICAO_ITEM row under an IntegracaoRequisicao. The row ties the
 * requisitions it covers to two lists of entries and to an accounting lot. Requisitions are only
 * linked through INTEGRACAO_REQ_ITEM_REQUISICAO. Both entry lists and the lot are cascaded, so
 * saving or deleting the item also saves or deletes them. IntegracaoRequisicao has no mapping back
 * to these items, so they are found by querying on ID_INTEGRACAO_REQUISICAO.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "INTEGRACAO_REQUISICAO_ITEM")
public class IntegracaoRequisicaoItem {

    private Long identificador;
    private IntegracaoRequisicao integracaoRequisicao;
    /**
     * Both lists start empty. The requisition list holds links only, so removing a requisition
     * from it deletes the link row, not the requisition.
     */
    private List<Requisicao> requisicoes = new ArrayList<>();
    private List<LancamentoCtbGerencial> lancamentosCtbGerencial = new ArrayList<>();
    private List<LancamentoCentroCusto> lancamentosCentroCusto = new ArrayList<>();
    private Date dataLote;
    private LoteContabil loteContabil;

    @Id
    @GeneratedValue
    @Column(name = "ID_INTEGRACAO_REQUISICAO_ITEM")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This is the only link to the parent setting. Set it before saving, or the parent column is
     * left unset.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_INTEGRACAO_REQUISICAO")
    public IntegracaoRequisicao getIntegracaoRequisicao() {
        return integracaoRequisicao;
    }

    public void setIntegracaoRequisicao(IntegracaoRequisicao integracaoRequisicao) {
        this.integracaoRequisicao = integracaoRequisicao;
    }

    @ManyToMany
    @JoinTable(name = "INTEGRACAO_REQ_ITEM_REQUISICAO",
            joinColumns = @JoinColumn(name = "ID_INTEGRACAO_REQUISICAO_ITEM"),
            inverseJoinColumns = @JoinColumn(name = "ID_REQUISICAO"))
    public List<Requisicao> getRequisicoes() {
        return requisicoes;
    }

    public void setRequisicoes(List<Requisicao> requisicoes) {
        this.requisicoes = requisicoes;
    }

    /**
     * This one-to-many is unidirectional. The ID_INTEGRACAO_REQUISICAO_ITEM column sits in the
     * entries' table and is filled from this list, and removing an entry from the list deletes it.
     */
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "ID_INTEGRACAO_REQUISICAO_ITEM")
    public List<LancamentoCtbGerencial> getLancamentosCtbGerencial() {
        return lancamentosCtbGerencial;
    }

    public void setLancamentosCtbGerencial(List<LancamentoCtbGerencial> lancamentosCtbGerencial) {
        this.lancamentosCtbGerencial = lancamentosCtbGerencial;
    }

    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "ID_INTEGRACAO_REQUISICAO_ITEM")
    public List<LancamentoCentroCusto> getLancamentosCentroCusto() {
        return lancamentosCentroCusto;
    }

    public void setLancamentosCentroCusto(List<LancamentoCentroCusto> lancamentosCentroCusto) {
        this.lancamentosCentroCusto = lancamentosCentroCusto;
    }

    /**
     * TemporalType.DATE drops the time of day, so two values on the same day look the same once
     * stored.
     */
    @Column(name = "DATA_LOTE")
    @Temporal(TemporalType.DATE)
    public Date getDataLote() {
        return dataLote;
    }

    public void setDataLote(Date dataLote) {
        this.dataLote = dataLote;
    }

    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_LOTE_CONTABIL")
    public LoteContabil getLoteContabil() {
        return loteContabil;
    }

    public void setLoteContabil(LoteContabil loteContabil) {
        this.loteContabil = loteContabil;
    }
}
