/*
 * Maps the root row of ANALISE_CUSTO_PROD: a date range plus two owned child lists, one of
 * AnaliseCustoPlanoConta entries and one of AnaliseCustoCelProdRateio groups, each group owning
 * its own AnaliseCustoPlanoContaCel entries. Both lists cascade every operation and remove
 * orphans, so saving or deleting this object saves or deletes the whole tree. Each child still has
 * to point back through its analiseCustoProd property, or its foreign key is not written.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "ANALISE_CUSTO_PROD")
public class AnaliseCustoProd {

    private Long identificador;
    private Date dataInicial;
    private Date dataFinal;
    /**
     * Both lists start empty, so items can be added to a new instance right away.
     */
    private List<AnaliseCustoPlanoConta> analiseCustoPlanoConta = new ArrayList<>();
    private List<AnaliseCustoCelProdRateio> analiseCustoCelProdRateio = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_ANALISE_CUSTO_PROD")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Only the date part is stored; a time of day set here comes back as midnight after a reload.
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

    @OneToMany(mappedBy = "analiseCustoProd", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<AnaliseCustoPlanoConta> getAnaliseCustoPlanoConta() {
        return analiseCustoPlanoConta;
    }

    public void setAnaliseCustoPlanoConta(List<AnaliseCustoPlanoConta> analiseCustoPlanoConta) {
        this.analiseCustoPlanoConta = analiseCustoPlanoConta;
    }

    @OneToMany(mappedBy = "analiseCustoProd", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<AnaliseCustoCelProdRateio> getAnaliseCustoCelProdRateio() {
        return analiseCustoCelProdRateio;
    }

    public void setAnaliseCustoCelProdRateio(List<AnaliseCustoCelProdRateio> analiseCustoCelProdRateio) {
        this.analiseCustoCelProdRateio = analiseCustoCelProdRateio;
    }
}
