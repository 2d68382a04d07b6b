/*
 * Maps rows of SUBPROJETO_TAREFAS_TEMPO, each tying one SubprojetoTarefas to a start and an end
 * instant. Several rows may point at the same SubprojetoTarefas, since the link is a many-to-one
 * owned by this side through ID_SUBPROJETO_TAREFAS.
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
@Table(name = "SUBPROJETO_TAREFAS_TEMPO")
public class SubprojetoTarefasTempo {

    private Long identificador;
    private SubprojetoTarefas subprojetoTarefas;
    private Date dataInicial;
    private Date dataFinal;

    @Id
    @GeneratedValue
    @Column(name = "ID_SUBPROJETO_TAREFAS_TEMPO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazily fetched, so the returned object may be an uninitialised proxy that needs an open
     * persistence context on first access; setting this property is what writes
     * ID_SUBPROJETO_TAREFAS.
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
     * TIMESTAMP keeps the time of day as well as the date, unlike the DATE-mapped ranges of the
     * tabela classes, where the time part is dropped.
     */
    @Column(name = "DATA_INICIAL")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataInicial() {
        return dataInicial;
    }

    public void setDataInicial(Date dataInicial) {
        this.dataInicial = dataInicial;
    }

    @Column(name = "DATA_FINAL")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataFinal() {
        return dataFinal;
    }

    public void setDataFinal(Date dataFinal) {
        this.dataFinal = dataFinal;
    }
}
