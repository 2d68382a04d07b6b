/*
 * Maps a FECHAMENTO_PONTO_FOLHA row that covers a date range within a FechamentoPeriodo and owns
 * its ItemFechamentoPontoFolha rows. Items are saved and deleted along with this record, and
 * removing one from the list deletes it.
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
@Table(name = "FECHAMENTO_PONTO_FOLHA")
public class FechamentoPontoFolha {

    private Long identificador;
    private FechamentoPeriodo fechamentoPeriodo;
    private Date dataInicial;
    private Date dataFinal;
    /**
     * Initialised empty so items can be added to a new record without a null check.
     */
    private List<ItemFechamentoPontoFolha> itensFechamento = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_FECHAMENTO_PONTO_FOLHA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_FECHAMENTO_PERIODO")
    public FechamentoPeriodo getFechamentoPeriodo() {
        return fechamentoPeriodo;
    }

    public void setFechamentoPeriodo(FechamentoPeriodo fechamentoPeriodo) {
        this.fechamentoPeriodo = fechamentoPeriodo;
    }

    /**
     * Stored as a day only; nothing here checks that dataInicial does not fall after dataFinal.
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

    /**
     * The item side holds the foreign key: set each item's fechamentoPontoFolha to this record as
     * well as adding it here, or the link is not written.
     */
    @OneToMany(mappedBy = "fechamentoPontoFolha", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemFechamentoPontoFolha> getItensFechamento() {
        return itensFechamento;
    }

    public void setItensFechamento(List<ItemFechamentoPontoFolha> itensFechamento) {
        this.itensFechamento = itensFechamento;
    }
}
