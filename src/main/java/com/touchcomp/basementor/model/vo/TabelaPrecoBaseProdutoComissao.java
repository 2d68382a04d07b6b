/*
 * Maps TABELA_PRECO_BASE_PRODUT_COMISS rows, each tied to one TabelaPrecoBaseProduto and holding a
 * Short ativo flag, an initial and a final sale value and a commission percentage, all stored as
 * given. TabelaPrecoBaseProduto has no collection of these rows, so the link is one-way: they are
 * persisted and deleted separately and no cascade reaches them from the product row.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "TABELA_PRECO_BASE_PRODUT_COMISS")
public class TabelaPrecoBaseProdutoComissao {

    private Long identificador;
    private Short ativo;
    private Double valorVendaFinal;
    private Double valorVendaInicial;
    private Double percComissao;
    private TabelaPrecoBaseProduto tabelaPrecoBaseProduto;

    @Id
    @GeneratedValue
    @Column(name = "ID_TABEL_PRECO_BASE_PRODU_COMIS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "ATIVO")
    public Short getAtivo() {
        return ativo;
    }

    public void setAtivo(Short ativo) {
        this.ativo = ativo;
    }

    @Column(name = "VALOR_VENDA_FINAL")
    public Double getValorVendaFinal() {
        return valorVendaFinal;
    }

    public void setValorVendaFinal(Double valorVendaFinal) {
        this.valorVendaFinal = valorVendaFinal;
    }

    @Column(name = "VALOR_VENDA_INICIAL")
    public Double getValorVendaInicial() {
        return valorVendaInicial;
    }

    public void setValorVendaInicial(Double valorVendaInicial) {
        this.valorVendaInicial = valorVendaInicial;
    }

    @Column(name = "PERC_COMISSAO")
    public Double getPercComissao() {
        return percComissao;
    }

    public void setPercComissao(Double percComissao) {
        this.percComissao = percComissao;
    }

    /**
     * Lazy and owned here; this reference alone writes ID_TABELA_PRECO_BASE_PRODUTO, and listing
     * the rows for one product needs a query on this property because the product side has no
     * collection.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TABELA_PRECO_BASE_PRODUTO")
    public TabelaPrecoBaseProduto getTabelaPrecoBaseProduto() {
        return tabelaPrecoBaseProduto;
    }

    public void setTabelaPrecoBaseProduto(TabelaPrecoBaseProduto tabelaPrecoBaseProduto) {
        this.tabelaPrecoBaseProduto = tabelaPrecoBaseProduto;
    }
}
