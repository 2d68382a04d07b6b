/*
 * Maps COLABORADOR_SALARIO, a salary value for a Colaborador tied to a periodo date and a Funcao.
 * Several rows can exist per collaborator, each with its own periodo kept to the day.
 */
package com.touchcomp.basementor.model.vo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "COLABORADOR_SALARIO")
public class ColaboradorSalario {

    private Long identificador;
    private Funcao funcao;
    private Double valorSalario;
    private Colaborador colaborador;
    private Date periodo;

    @Id
    @GeneratedValue
    @Column(name = "ID_COLABORADOR_SALARIO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The Funcao held on this row is separate from Colaborador.funcao, so the row keeps the
     * function it was saved with even when the collaborator's current funcao changes.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_FUNCAO")
    public Funcao getFuncao() {
        return funcao;
    }

    public void setFuncao(Funcao funcao) {
        this.funcao = funcao;
    }

    /**
     * A nullable Double with no scale given in the mapping. Zero, negative or null amounts are
     * stored as given.
     */
    @Column(name = "VALOR_SALARIO")
    public Double getValorSalario() {
        return valorSalario;
    }

    public void setValorSalario(Double valorSalario) {
        this.valorSalario = valorSalario;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COLABORADOR")
    public Colaborador getColaborador() {
        return colaborador;
    }

    public void setColaborador(Colaborador colaborador) {
        this.colaborador = colaborador;
    }

    @Column(name = "PERIODO")
    @Temporal(TemporalType.DATE)
    public Date getPeriodo() {
        return periodo;
    }

    public void setPeriodo(Date periodo) {
        this.periodo = periodo;
    }
}
