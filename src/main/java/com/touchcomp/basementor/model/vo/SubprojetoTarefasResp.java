/*
 * Maps table SUBPROJETO_TAREFAS_RESP, the child rows of SubprojetoTarefas.responsaveis, each
 * assigning one Pessoa to one task through lazy many-to-one foreign keys held on this side. Rows
 * are created and deleted through the task's cascading list.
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
@Table(name = "SUBPROJETO_TAREFAS_RESP")
public class SubprojetoTarefasResp {

    private Long identificador;
    private SubprojetoTarefas subprojetoTarefas;
    private Pessoa pessoa;

    @Id
    @GeneratedValue
    @Column(name = "ID_SUBPROJETO_TAREFAS_RESP")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Owning side of the task's mappedBy list; leave it null and the row is stored without a task.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SUBPROJETO_TAREFAS")
    public SubprojetoTarefas getSubprojetoTarefas() {
        return subprojetoTarefas;
    }

    public void setSubprojetoTarefas(SubprojetoTarefas subprojetoTarefas) {
        this.subprojetoTarefas = subprojetoTarefas;
    }

    /**
     * Lazy and not cascaded, so the Pessoa must already exist, and deleting this row leaves the
     * person untouched.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA")
    public Pessoa getPessoa() {
        return pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }
}
