/*
 * Maps TABELA_DESC_FINANC_PRODUTO rows, each pairing one Produto with a VALOR_DESC figure inside
 * one TabelaDescontoFinanc. It is the owning side of TabelaDescontoFinanc.getProdutos, so
 * ID_TABELA_DESCONTO_FINANC is written from the tabelaDescontoFinanc property here, while saving
 * and deleting follow the parent's cascade.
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
@Table(name = "TABELA_DESC_FINANC_PRODUTO")
public class TabelaDescFinancProduto {

    private Long identificador;
    private TabelaDescontoFinanc tabelaDescontoFinanc;
    private Produto produto;
    private Double valorDesc;

    @Id
    @GeneratedValue
    @Column(name = "ID_TABELA_DESC_FINANC_PRODUTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Must be set to the parent whose produtos list holds this row; the parent's list alone does
     * not fill ID_TABELA_DESCONTO_FINANC when the row is written.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TABELA_DESCONTO_FINANC")
    public TabelaDescontoFinanc getTabelaDescontoFinanc() {
        return tabelaDescontoFinanc;
    }

    public void setTabelaDescontoFinanc(TabelaDescontoFinanc tabelaDescontoFinanc) {
        this.tabelaDescontoFinanc = tabelaDescontoFinanc;
    }

    /**
     * Lazily fetched with no cascade, so the Produto must already be persistent before this row is
     * saved.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PRODUTO")
    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    @Column(name = "VALOR_DESC")
    public Double getValorDesc() {
        return valorDesc;
    }

    public void setValorDesc(Double valorDesc) {
        this.valorDesc = valorDesc;
    }
}
