/*
 * Maps EXAME_PERIODO_FUNCAO, a join row that links one ExamePeriodo to one Funcao under its own
 * generated id. Its examePeriodo field owns the foreign key that ExamePeriodo.funcoes is mapped
 * by. Nothing here stops the same Funcao from being linked twice to one period.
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
@Table(name = "EXAME_PERIODO_FUNCAO")
public class ExamePeriodoFuncao {

    private Long identificador;
    private ExamePeriodo examePeriodo;
    private Funcao funcao;

    @Id
    @GeneratedValue
    @Column(name = "ID_EXAME_PERIODO_FUNCAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Set this when adding the row to ExamePeriodo.getFuncoes(); the list alone does not write
     * ID_EXAME_PERIODO.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EXAME_PERIODO")
    public ExamePeriodo getExamePeriodo() {
        return examePeriodo;
    }

    public void setExamePeriodo(ExamePeriodo examePeriodo) {
        this.examePeriodo = examePeriodo;
    }

    /**
     * Lazy, so the Funcao loads on first read.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_FUNCAO")
    public Funcao getFuncao() {
        return funcao;
    }

    public void setFuncao(Funcao funcao) {
        this.funcao = funcao;
    }
}
