/*
 * Maps OPCOES_COMPRA_SUPRIMENTOS as an entity of option columns, each stored as a nullable Short.
 * The provider uses property access through the getters and setters. The class holds no defaults
 * and does no checks, so a row loaded with empty columns yields nulls. Each value passes through
 * unchanged.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "OPCOES_COMPRA_SUPRIMENTOS")
public class OpcoesCompraSuprimentos {

    private Long identificador;
    /**
     * All seven option fields are Short wrappers, not primitives. An unset column arrives as null,
     * and unboxing it into short throws NullPointerException.
     */
    private Short tipoConfNFTerceirosItens;
    private Short liberacaoEstoque;
    private Short liberacaoFinanceiro;
    private Short liberacaoFiscal;
    private Short liberacaoQualidade;
    private Short utilizarSomenteLibSel;
    private Short atualizarDataNFLiberacao;

    @Id
    @GeneratedValue
    @Column(name = "ID_OPCOES_COMPRA_SUPRIMENTOS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "TIPO_CONF_NF_TERCEIROS_ITENS")
    public Short getTipoConfNFTerceirosItens() {
        return tipoConfNFTerceirosItens;
    }

    public void setTipoConfNFTerceirosItens(Short tipoConfNFTerceirosItens) {
        this.tipoConfNFTerceirosItens = tipoConfNFTerceirosItens;
    }

    /**
     * The four liberacao columns have the same shape. This class does not link them to each other
     * or to utilizarSomenteLibSel, so any rule between them lives outside this entity.
     */
    @Column(name = "LIBERACAO_ESTOQUE")
    public Short getLiberacaoEstoque() {
        return liberacaoEstoque;
    }

    public void setLiberacaoEstoque(Short liberacaoEstoque) {
        this.liberacaoEstoque = liberacaoEstoque;
    }

    @Column(name = "LIBERACAO_FINANCEIRO")
    public Short getLiberacaoFinanceiro() {
        return liberacaoFinanceiro;
    }

    public void setLiberacaoFinanceiro(Short liberacaoFinanceiro) {
        this.liberacaoFinanceiro = liberacaoFinanceiro;
    }

    @Column(name = "LIBERACAO_FISCAL")
    public Short getLiberacaoFiscal() {
        return liberacaoFiscal;
    }

    public void setLiberacaoFiscal(Short liberacaoFiscal) {
        this.liberacaoFiscal = liberacaoFiscal;
    }

    @Column(name = "LIBERACAO_QUALIDADE")
    public Short getLiberacaoQualidade() {
        return liberacaoQualidade;
    }

    public void setLiberacaoQualidade(Short liberacaoQualidade) {
        this.liberacaoQualidade = liberacaoQualidade;
    }

    @Column(name = "UTILIZAR_SOMENTE_LIB_SEL")
    public Short getUtilizarSomenteLibSel() {
        return utilizarSomenteLibSel;
    }

    public void setUtilizarSomenteLibSel(Short utilizarSomenteLibSel) {
        this.utilizarSomenteLibSel = utilizarSomenteLibSel;
    }

    @Column(name = "ATUALIZAR_DATA_NF_LIBERACAO")
    public Short getAtualizarDataNFLiberacao() {
        return atualizarDataNFLiberacao;
    }

    public void setAtualizarDataNFLiberacao(Short atualizarDataNFLiberacao) {
        this.atualizarDataNFLiberacao = atualizarDataNFLiberacao;
    }
}
