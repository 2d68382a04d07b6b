/*
 * Maps rows of SUBPROJETO_TAREFAS_STAT to objects holding a generated key, a description and a
 * Double read from PERC_CONCLUSAO, with no behaviour beyond plain getters and setters.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SUBPROJETO_TAREFAS_STAT")
public class SubprojetoTarefasStat {

    private Long identificador;
    private String descricao;
    private Double percConclusao;

    @Id
    @GeneratedValue
    @Column(name = "ID_SUBPROJETO_TAREFAS_STAT")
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

    @Column(name = "PERC_CONCLUSAO")
    public Double getPercConclusao() {
        return percConclusao;
    }

    public void setPercConclusao(Double percConclusao) {
        this.percConclusao = percConclusao;
    }
}
