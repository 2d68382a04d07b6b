/*
 * Maps TABELA_PRECO_PESSOA_PRODUTO, which holds percentage settings and an active flag for one
 * Produto under one TabelaPrecoPessoa. Its columns match TabelaPrecoPessoaGrupoProdutos exactly,
 * except that it links a single Produto instead of a GrupoProdutos, so queries over both can share
 * property names. Both links are lazy many-to-one foreign keys, and no check ties a row's values
 * to those of its parent table.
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
@Table(name = "TABELA_PRECO_PESSOA_PRODUTO")
public class TabelaPrecoPessoaProduto {

    private Long identificador;
    /**
     * Percentages are Double wrappers. Unset columns arrive as null, and values keep binary
     * floating-point rounding, so exact == comparisons on them are unreliable.
     */
    private Double percBonusRep;
    private Double percMaxMinorComissao;
    private Double percMinoracaoComissao;
    private Double percReajuste;
    private Double percComissao;
    private Short ativo;
    private Produto produto;
    private TabelaPrecoPessoa tabPrecoPessoa;

    @Id
    @GeneratedValue
    @Column(name = "ID_TABELA_PRECO_PESSOA_PRODUTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "PERC_BONUS_REP")
    public Double getPercBonusRep() {
        return percBonusRep;
    }

    public void setPercBonusRep(Double percBonusRep) {
        this.percBonusRep = percBonusRep;
    }

    @Column(name = "PERC_MAX_MINOR_COMISSAO")
    public Double getPercMaxMinorComissao() {
        return percMaxMinorComissao;
    }

    public void setPercMaxMinorComissao(Double percMaxMinorComissao) {
        this.percMaxMinorComissao = percMaxMinorComissao;
    }

    @Column(name = "PERC_MINORACAO_COMISSAO")
    public Double getPercMinoracaoComissao() {
        return percMinoracaoComissao;
    }

    public void setPercMinoracaoComissao(Double percMinoracaoComissao) {
        this.percMinoracaoComissao = percMinoracaoComissao;
    }

    @Column(name = "PERC_REAJUSTE")
    public Double getPercReajuste() {
        return percReajuste;
    }

    public void setPercReajuste(Double percReajuste) {
        this.percReajuste = percReajuste;
    }

    @Column(name = "PERC_COMISSAO")
    public Double getPercComissao() {
        return percComissao;
    }

    public void setPercComissao(Double percComissao) {
        this.percComissao = percComissao;
    }

    @Column(name = "ATIVO")
    public Short getAtivo() {
        return ativo;
    }

    public void setAtivo(Short ativo) {
        this.ativo = ativo;
    }

    /**
     * Lazy fetch: the getter may hand back a proxy whose fields load on first access, which needs
     * an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PRODUTO")
    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    /**
     * Setting this property alone writes ID_TABELA_PRECO_PESSOA, because TabelaPrecoPessoa has no
     * inverse list to update.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TABELA_PRECO_PESSOA")
    public TabelaPrecoPessoa getTabPrecoPessoa() {
        return tabPrecoPessoa;
    }

    public void setTabPrecoPessoa(TabelaPrecoPessoa tabPrecoPessoa) {
        this.tabPrecoPessoa = tabPrecoPessoa;
    }
}
