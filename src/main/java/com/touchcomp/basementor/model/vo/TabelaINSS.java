/*
 * Maps TABELA_INSS rows: a validity range stored as dates only, a Double ceiling from
 * VR_LIMITE_MAXIMO_INSS and a list of ItemTabelaINSS rows owned through their tabelaINSS property.
 * Items follow the table through every cascaded operation and are deleted when removed from its
 * list.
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
import javax.persistence.OrderBy;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "TABELA_INSS")
public class TabelaINSS {

    private Long identificador;
    private Date dataInicial;
    private Date dataFinal;
    private Double vrLimiteMaximoInss;
    /**
     * Initialised empty so a new table can take items at once.
     */
    private List<ItemTabelaINSS> itensTabelaINSS = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_TABELA_INSS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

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

    @Column(name = "VR_LIMITE_MAXIMO_INSS")
    public Double getVrLimiteMaximoInss() {
        return vrLimiteMaximoInss;
    }

    public void setVrLimiteMaximoInss(Double vrLimiteMaximoInss) {
        this.vrLimiteMaximoInss = vrLimiteMaximoInss;
    }

    @OneToMany(mappedBy = "tabelaINSS", cascade = CascadeType.ALL, orphanRemoval = true)
    @OrderBy("valorAte")
    public List<ItemTabelaINSS> getItensTabelaINSS() {
        return itensTabelaINSS;
    }

    public void setItensTabelaINSS(List<ItemTabelaINSS> itensTabelaINSS) {
        this.itensTabelaINSS = itensTabelaINSS;
    }
}
