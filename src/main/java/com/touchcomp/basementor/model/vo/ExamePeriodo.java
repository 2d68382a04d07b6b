/*
 * Maps EXAME_PERIODO, a described period with a day count and a lazy ClassificacaoRotinaPeriodica,
 * and owns its list of ExamePeriodoFuncao children. Each child points back through its
 * examePeriodo field, which is the side that writes the foreign key. Code that adds to funcoes
 * must therefore also set that field.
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
@Table(name = "EXAME_PERIODO")
public class ExamePeriodo {

    private Long identificador;
    private String descricao;
    private Integer qtdadeDias;
    private ClassificacaoRotinaPeriodica classificacao;
    /**
     * Starts as an empty list, so a new period can take children before any setter runs.
     */
    private List<ExamePeriodoFuncao> funcoes = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_EXAME_PERIODO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Boxed Integer: null when the column is empty, and no check here keeps it non-negative.
     */
    @Column(name = "QTDADE_DIAS")
    public Integer getQtdadeDias() {
        return qtdadeDias;
    }

    public void setQtdadeDias(Integer qtdadeDias) {
        this.qtdadeDias = qtdadeDias;
    }

    /**
     * Lazy many-to-one, stored in ID_CLASSIFICACAO.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CLASSIFICACAO")
    public ClassificacaoRotinaPeriodica getClassificacao() {
        return classificacao;
    }

    public void setClassificacao(ClassificacaoRotinaPeriodica classificacao) {
        this.classificacao = classificacao;
    }

    /**
     * Children are saved and deleted with this period. An entry removed from the list is deleted
     * as an orphan on flush.
     */
    @OneToMany(mappedBy = "examePeriodo", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ExamePeriodoFuncao> getFuncoes() {
        return funcoes;
    }

    public void setFuncoes(List<ExamePeriodoFuncao> funcoes) {
        this.funcoes = funcoes;
    }
}
