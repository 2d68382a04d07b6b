/*
 * Maps TABELA_PRECO_BASE_PAD_ANA_PR rows: a description, a Short sugerido flag and lazy links to
 * one AvaliadorExpressoes and one AnalisePrVendaProdTab. No cascade is declared on either link, so
 * the referenced entities must already be persistent when a row is saved.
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
@Table(name = "TABELA_PRECO_BASE_PAD_ANA_PR")
public class TabelaPrecoBasePadAnaPr {

    private Long identificador;
    private String descricao;
    /**
     * sugerido starts at 0 on a new instance, so a row saved without calling setSugerido stores 0
     * rather than null; setSugerido(null) still writes null.
     */
    private Short sugerido = 0;
    private AvaliadorExpressoes avaliadorExpressoes;
    private AnalisePrVendaProdTab tabelaVariaveis;

    @Id
    @GeneratedValue
    @Column(name = "ID_TABELA_PRECO_BASE_PAD_ANA_PR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "DESCRICAO")
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Column(name = "SUGERIDO")
    public Short getSugerido() {
        return sugerido;
    }

    public void setSugerido(Short sugerido) {
        this.sugerido = sugerido;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_AVALIADOR_EXPRESSOES")
    public AvaliadorExpressoes getAvaliadorExpressoes() {
        return avaliadorExpressoes;
    }

    public void setAvaliadorExpressoes(AvaliadorExpressoes avaliadorExpressoes) {
        this.avaliadorExpressoes = avaliadorExpressoes;
    }

    /**
     * The Java property is tabelaVariaveis while the column is ID_TABELA_VARIAVEIS; JPQL queries
     * use the property name, not the column.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TABELA_VARIAVEIS")
    public AnalisePrVendaProdTab getTabelaVariaveis() {
        return tabelaVariaveis;
    }

    public void setTabelaVariaveis(AnalisePrVendaProdTab tabelaVariaveis) {
        this.tabelaVariaveis = tabelaVariaveis;
    }
}
