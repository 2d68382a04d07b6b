/*
 * Maps TABELA_DESCONTO_FINANC rows: a ClassificacaoClientes, a date range and a list of
 * per-product entries. The list is the inverse side of
 * TabelaDescFinancProduto.tabelaDescontoFinanc, so persist, merge and remove on this entity reach
 * every entry, while each entry's own back-reference decides its foreign key.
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
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "TABELA_DESCONTO_FINANC")
public class TabelaDescontoFinanc {

    private Long identificador;
    private ClassificacaoClientes classificacaoClientes;
    private Date dataInicial;
    private Date dataFinal;
    /**
     * Starts as an empty list so callers can add entries to a new instance without a null check.
     */
    private List<TabelaDescFinancProduto> produtos = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_TABELA_DESCONTO_FINANC")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CLASSIFICACAO_CLIENTES")
    public ClassificacaoClientes getClassificacaoClientes() {
        return classificacaoClientes;
    }

    public void setClassificacaoClientes(ClassificacaoClientes classificacaoClientes) {
        this.classificacaoClientes = classificacaoClientes;
    }

    /**
     * DATE drops the time part, so a value set at midday reads back at the start of that same day.
     */
    @Column(name = "DATA_INICIAL")
    @Temporal(TemporalType.DATE)
    public Date getDataInicial() {
        return dataInicial;
    }

    public void setDataInicial(Date dataInicial) {
        this.dataInicial = dataInicial;
    }

    @Column(name = "DATA_FINAL")
    @Temporal(TemporalType.DATE)
    public Date getDataFinal() {
        return dataFinal;
    }

    public void setDataFinal(Date dataFinal) {
        this.dataFinal = dataFinal;
    }

    /**
     * With orphanRemoval an entry taken out of this list is deleted on flush rather than just
     * unlinked; adding one also needs its setTabelaDescontoFinanc called with this object.
     */
    @OneToMany(mappedBy = "tabelaDescontoFinanc", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<TabelaDescFinancProduto> getProdutos() {
        return produtos;
    }

    public void setProdutos(List<TabelaDescFinancProduto> produtos) {
        this.produtos = produtos;
    }
}
