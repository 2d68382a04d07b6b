/*
 * Maps table SUBPROJETO as a JPA entity that belongs to a Projeto and owns an ordered-by-nothing
 * list of SubprojetoTarefas. It carries a description, an index, a percentage and a start and end
 * date. The tasks point back through their subprojeto property, and cascade with orphan removal
 * ties their lifecycle to this entity, so saving or deleting a subproject saves or deletes its
 * tasks.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.Date;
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "SUBPROJETO")
public class Subprojeto {

    private Long identificador;
    /**
     * Parent project, lazily loaded; ID_PROJETO is written from this reference alone.
     */
    private Projeto projeto;
    private String descricao;
    /**
     * Stored as given; nothing here keeps indices unique, dense or in step with the list order.
     */
    private Integer indice;
    /**
     * A Double, so sums of several percentages can carry rounding error; no range is checked here.
     */
    private Double percentualSubprojeto;
    private Date dataInicial;
    private Date dataFinal;
    /**
     * Empty by default; each task added here must also get setSubprojeto(this), since the task
     * side writes ID_SUBPROJETO.
     */
    private List<SubprojetoTarefas> subprojetoTarefas = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_SUBPROJETO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazy: may be a proxy, so read it while the persistence context is open.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PROJETO")
    public Projeto getProjeto() {
        return projeto;
    }

    public void setProjeto(Projeto projeto) {
        this.projeto = projeto;
    }

    @Column(name = "DESCRICAO")
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Column(name = "INDICE")
    public Integer getIndice() {
        return indice;
    }

    public void setIndice(Integer indice) {
        this.indice = indice;
    }

    @Column(name = "PERCENTUAL_SUBPROJETO")
    public Double getPercentualSubprojeto() {
        return percentualSubprojeto;
    }

    public void setPercentualSubprojeto(Double percentualSubprojeto) {
        this.percentualSubprojeto = percentualSubprojeto;
    }

    /**
     * TemporalType.DATE keeps only the calendar date, so any time of day set here is dropped when
     * written.
     */
    @Column(name = "DATA_INICIAL")
    @Temporal(TemporalType.DATE)
    public Date getDataInicial() {
        return dataInicial;
    }

    public void setDataInicial(Date dataInicial) {
        this.dataInicial = dataInicial;
    }

    /**
     * No check ties this to dataInicial; an end before the start is stored as is.
     */
    @Column(name = "DATA_FINAL")
    @Temporal(TemporalType.DATE)
    public Date getDataFinal() {
        return dataFinal;
    }

    public void setDataFinal(Date dataFinal) {
        this.dataFinal = dataFinal;
    }

    @OneToMany(mappedBy = "subprojeto", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<SubprojetoTarefas> getSubprojetoTarefas() {
        return subprojetoTarefas;
    }

    /**
     * Hibernate tracks the list it loaded, so on a loaded entity edit it in place rather than
     * replace it.
     */
    public void setSubprojetoTarefas(List<SubprojetoTarefas> subprojetoTarefas) {
        this.subprojetoTarefas = subprojetoTarefas;
    }
}
