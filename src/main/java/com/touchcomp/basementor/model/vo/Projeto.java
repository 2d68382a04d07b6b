/*
 * Maps PROJETO rows: a description, a lazily loaded Pessoa, a date range, a total percentage, a
 * Short flag and the Subprojeto rows the project owns. Each Subprojeto points back through its
 * projeto property and is saved, merged and deleted together with the project.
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
@Table(name = "PROJETO")
public class Projeto {

    private Long identificador;
    private String descricao;
    private Pessoa pessoa;
    private Date dataInicial;
    private Date dataFinal;
    private Double percentualTotal;
    private Short projetoConcluido;
    /**
     * Starts as an empty list, so a new project can take children before it is first persisted.
     */
    private List<Subprojeto> subprojetos = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_PROJETO")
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

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA")
    public Pessoa getPessoa() {
        return pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    /**
     * TemporalType.DATE keeps only the calendar day, so any time of day set on dataInicial or
     * dataFinal is lost on save. Nothing here checks that the initial date comes before the final
     * one.
     */
    @Column(name = "DATA_INICIAL")
    @Temporal(TemporalType.DATE)
    public Date getDataInicial() {
        return dataInicial;
    }

    public void setDataInicial(Date dataInicial) {
        this.dataInicial = dataInicial;
    }

    @Column(name = "DATA_FINAL")
    @Temporal(TemporalType.DATE)
    public Date getDataFinal() {
        return dataFinal;
    }

    public void setDataFinal(Date dataFinal) {
        this.dataFinal = dataFinal;
    }

    @Column(name = "PERCENTUAL_TOTAL")
    public Double getPercentualTotal() {
        return percentualTotal;
    }

    public void setPercentualTotal(Double percentualTotal) {
        this.percentualTotal = percentualTotal;
    }

    @Column(name = "PROJETO_CONCLUIDO")
    public Short getProjetoConcluido() {
        return projetoConcluido;
    }

    public void setProjetoConcluido(Short projetoConcluido) {
        this.projetoConcluido = projetoConcluido;
    }

    /**
     * The Subprojeto side owns the foreign key, so adding a child to this list without setting its
     * projeto property leaves the link unset. With orphanRemoval, taking a child out of the list
     * deletes its row.
     */
    @OneToMany(mappedBy = "projeto", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<Subprojeto> getSubprojetos() {
        return subprojetos;
    }

    public void setSubprojetos(List<Subprojeto> subprojetos) {
        this.subprojetos = subprojetos;
    }
}
