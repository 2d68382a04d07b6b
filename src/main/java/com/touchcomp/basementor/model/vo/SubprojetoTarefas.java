/*
 * Maps table SUBPROJETO_TAREFAS, one task of a Subprojeto, with its text fields, an index, a lazy
 * link to a SubprojetoTarefasStat row and two owned child lists. Data flows down a tree:
 * Subprojeto owns tasks through cascade, and each task owns its SubprojetoTarefasResp and
 * SubprojetoTarefasTempo rows the same way. Every child holds the foreign key in its own
 * subprojetoTarefas property, so adding a child needs both the list add and the back-reference
 * set. Removing a task from its parent's list deletes it and, by cascade, its children.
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
@Table(name = "SUBPROJETO_TAREFAS")
public class SubprojetoTarefas {

    private Long identificador;
    /**
     * Owning side of Subprojeto.subprojetoTarefas; this reference alone sets ID_SUBPROJETO.
     */
    private Subprojeto subprojeto;
    private String descricaoTarefa;
    private String localExecucao;
    private Integer indice;
    private String observacao;
    /**
     * Plain lazy reference without cascade: the SubprojetoTarefasStat must already be persisted,
     * and deleting this task leaves it untouched.
     */
    private SubprojetoTarefasStat subprojetoTarefasStat;
    /**
     * Both lists start empty so callers can add at once; they are edited in place because orphan
     * removal tracks the loaded list.
     */
    private List<SubprojetoTarefasResp> responsaveis = new ArrayList<>();
    private List<SubprojetoTarefasTempo> temposExecucao = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_SUBPROJETO_TAREFAS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazy: reading the parent outside an open persistence context can fail.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SUBPROJETO")
    public Subprojeto getSubprojeto() {
        return subprojeto;
    }

    public void setSubprojeto(Subprojeto subprojeto) {
        this.subprojeto = subprojeto;
    }

    @Column(name = "DESCRICAO_TAREFA")
    public String getDescricaoTarefa() {
        return descricaoTarefa;
    }

    public void setDescricaoTarefa(String descricaoTarefa) {
        this.descricaoTarefa = descricaoTarefa;
    }

    @Column(name = "LOCAL_EXECUCAO")
    public String getLocalExecucao() {
        return localExecucao;
    }

    public void setLocalExecucao(String localExecucao) {
        this.localExecucao = localExecucao;
    }

    /**
     * Independent of Subprojeto.indice; nothing here keeps task indices unique or gap-free.
     */
    @Column(name = "INDICE")
    public Integer getIndice() {
        return indice;
    }

    public void setIndice(Integer indice) {
        this.indice = indice;
    }

    @Column(name = "OBSERVACAO")
    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    /**
     * Holds ID_SUBPROJETO_TAREFAS_STAT; null leaves the column empty.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SUBPROJETO_TAREFAS_STAT")
    public SubprojetoTarefasStat getSubprojetoTarefasStat() {
        return subprojetoTarefasStat;
    }

    public void setSubprojetoTarefasStat(SubprojetoTarefasStat subprojetoTarefasStat) {
        this.subprojetoTarefasStat = subprojetoTarefasStat;
    }

    /**
     * Each SubprojetoTarefasResp added here needs setSubprojetoTarefas(this); removing one from
     * the list deletes its row on flush.
     */
    @OneToMany(mappedBy = "subprojetoTarefas", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<SubprojetoTarefasResp> getResponsaveis() {
        return responsaveis;
    }

    public void setResponsaveis(List<SubprojetoTarefasResp> responsaveis) {
        this.responsaveis = responsaveis;
    }

    /**
     * Same rules as responsaveis: the SubprojetoTarefasTempo side writes the foreign key, and
     * removal from the list deletes the row.
     */
    @OneToMany(mappedBy = "subprojetoTarefas", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<SubprojetoTarefasTempo> getTemposExecucao() {
        return temposExecucao;
    }

    public void setTemposExecucao(List<SubprojetoTarefasTempo> temposExecucao) {
        this.temposExecucao = temposExecucao;
    }
}
