/*
 * Maps TABELA_PRECO_BASE rows, each tied to one Empresa and one Moeda, with a description, a
 * date-only range, two Short flags and two child lists. The TabelaPrecoBaseUf and
 * TabelaPrecoBaseProduto lists are inverse sides owned by each child's tabelaPrecoBase property,
 * so saving or removing a table cascades to both lists and dropping a child from a list deletes
 * it. TabelaPrecoBaseGrupoProdutos also points at this class but has no list here, so those rows
 * are neither cascaded nor removed with it.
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
@Table(name = "TABELA_PRECO_BASE")
public class TabelaPrecoBase {

    private Long identificador;
    private Empresa empresa;
    /**
     * Both child lists start empty, so a new table can be filled before it is persisted without
     * null checks.
     */
    private List<TabelaPrecoBaseUf> ufs = new ArrayList<>();
    private List<TabelaPrecoBaseProduto> produtos = new ArrayList<>();
    private Moeda moeda;
    /**
     * tabelaUsoInterno and tabelaPrincipal are nullable Short values with no default, so a new
     * instance holds null in both until they are set.
     */
    private Short tabelaUsoInterno;
    private Short tabelaPrincipal;
    private Date dataFinal;
    private Date dataInicial;
    private String descricao;

    @Id
    @GeneratedValue
    @Column(name = "ID_TABELA_PRECO_BASE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    /**
     * To add a state row, call its setTabelaPrecoBase with this table and add it here; adding it
     * to the list alone does not write ID_TABELA_PRECO_BASE.
     */
    @OneToMany(mappedBy = "tabelaPrecoBase", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<TabelaPrecoBaseUf> getUfs() {
        return ufs;
    }

    public void setUfs(List<TabelaPrecoBaseUf> ufs) {
        this.ufs = ufs;
    }

    @OneToMany(mappedBy = "tabelaPrecoBase", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<TabelaPrecoBaseProduto> getProdutos() {
        return produtos;
    }

    public void setProdutos(List<TabelaPrecoBaseProduto> produtos) {
        this.produtos = produtos;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MOEDA")
    public Moeda getMoeda() {
        return moeda;
    }

    public void setMoeda(Moeda moeda) {
        this.moeda = moeda;
    }

    @Column(name = "TABELA_USO_INTERNO")
    public Short getTabelaUsoInterno() {
        return tabelaUsoInterno;
    }

    public void setTabelaUsoInterno(Short tabelaUsoInterno) {
        this.tabelaUsoInterno = tabelaUsoInterno;
    }

    @Column(name = "TABELA_PRINCIPAL")
    public Short getTabelaPrincipal() {
        return tabelaPrincipal;
    }

    public void setTabelaPrincipal(Short tabelaPrincipal) {
        this.tabelaPrincipal = tabelaPrincipal;
    }

    @Column(name = "DATA_FINAL")
    @Temporal(TemporalType.DATE)
    public Date getDataFinal() {
        return dataFinal;
    }

    public void setDataFinal(Date dataFinal) {
        this.dataFinal = dataFinal;
    }

    @Column(name = "DATA_INICIAL")
    @Temporal(TemporalType.DATE)
    public Date getDataInicial() {
        return dataInicial;
    }

    public void setDataInicial(Date dataInicial) {
        this.dataInicial = dataInicial;
    }

    @Column(name = "DESCRICAO")
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
