/*
 * Holds one formula string and one COND_APLICACAO string per row of table AVALIADOR_EXP_FORMULAS,
 * as a child of AvaliadorExpressoes. The parent keeps these rows in an ordered list with cascade
 * and orphan removal, so a row lives and dies with that list.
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
@Table(name = "AVALIADOR_EXP_FORMULAS")
public class AvaliadorExpFormulas {

    private Long identificador;
    private AvaliadorExpressoes avaliadorExpressoes;
    private String condAplicacao;
    private String formula;

    @Id
    @GeneratedValue
    @Column(name = "ID_AVALIADOR_EXP_FORMULAS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Owning side of the parent's mappedBy collection, so only this reference writes
     * ID_AVALIADOR_EXPRESSOES. Set it as well as adding the row to the parent's list.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_AVALIADOR_EXPRESSOES")
    public AvaliadorExpressoes getAvaliadorExpressoes() {
        return avaliadorExpressoes;
    }

    public void setAvaliadorExpressoes(AvaliadorExpressoes avaliadorExpressoes) {
        this.avaliadorExpressoes = avaliadorExpressoes;
    }

    @Column(name = "COND_APLICACAO")
    public String getCondAplicacao() {
        return condAplicacao;
    }

    public void setCondAplicacao(String condAplicacao) {
        this.condAplicacao = condAplicacao;
    }

    /**
     * Stored as plain text, and nothing in this class parses or checks it.
     */
    @Column(name = "FORMULA")
    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }
}
