/*
 * Maps one entry of ANALISE_PR_VENDA_PROD_CEN under an AnalisePrVendaProd, holding a result, a
 * description, a short CENARIO_ESCOLHIDO value and lazy links to an AvaliadorExpressoes and an
 * AnalisePrVendaProdTab. It owns a list of AnalisePrVendaProdCenVar rows through their
 * analisePrVendaProdCen property, cascading every operation and deleting rows dropped from the
 * list. The tab link has no cascade, so an AnalisePrVendaProdTab shared by several entries is
 * neither saved nor deleted through them.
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
@Table(name = "ANALISE_PR_VENDA_PROD_CEN")
public class AnalisePrVendaProdCen {

    private Long identificador;
    private AnalisePrVendaProd analisePrVendaProd;
    /**
     * Stored as given; nothing in this class computes it from the variables or from the
     * AvaliadorExpressoes link.
     */
    private Double resultado;
    private String descricao;
    /**
     * Starts at 0 rather than null, so a new entry writes 0 to CENARIO_ESCOLHIDO unless a caller
     * sets another value; passing null to the setter stores NULL.
     */
    private Short cenarioEscolhido = 0;
    private AvaliadorExpressoes avaliadorExpressoes;
    private AnalisePrVendaProdTab analisePrVendaProdTab;
    private List<AnalisePrVendaProdCenVar> variaveis = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_ANALISE_PR_VENDA_PROD_CEN")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ANALISE_PR_VENDA_PROD")
    public AnalisePrVendaProd getAnalisePrVendaProd() {
        return analisePrVendaProd;
    }

    public void setAnalisePrVendaProd(AnalisePrVendaProd analisePrVendaProd) {
        this.analisePrVendaProd = analisePrVendaProd;
    }

    @Column(name = "RESULTADO")
    public Double getResultado() {
        return resultado;
    }

    public void setResultado(Double resultado) {
        this.resultado = resultado;
    }

    @Column(name = "DESCRICAO")
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Column(name = "CENARIO_ESCOLHIDO")
    public Short getCenarioEscolhido() {
        return cenarioEscolhido;
    }

    public void setCenarioEscolhido(Short cenarioEscolhido) {
        this.cenarioEscolhido = cenarioEscolhido;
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
     * Neither this link nor the one above cascades, so the referenced rows must be persistent
     * before this entry is flushed.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ANALISE_PR_VENDA_PROD_TAB")
    public AnalisePrVendaProdTab getAnalisePrVendaProdTab() {
        return analisePrVendaProdTab;
    }

    public void setAnalisePrVendaProdTab(AnalisePrVendaProdTab analisePrVendaProdTab) {
        this.analisePrVendaProdTab = analisePrVendaProdTab;
    }

    @OneToMany(mappedBy = "analisePrVendaProdCen", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<AnalisePrVendaProdCenVar> getVariaveis() {
        return variaveis;
    }

    public void setVariaveis(List<AnalisePrVendaProdCenVar> variaveis) {
        this.variaveis = variaveis;
    }
}
