/*
 * Maps CONJUNTO_TRANSPORTADOR: a period given by two timestamps, a Motorista, and the
 * ConjuntoTranspVeiculo rows that make up the set. The vehicle rows are persisted, merged and
 * deleted with this row. The driver is only referenced, with no cascade, and is loaded lazily.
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
@Table(name = "CONJUNTO_TRANSPORTADOR")
public class ConjuntoTransportador {

    private Long identificador;
    private Date dataInicial;
    private Date dataFinal;
    private Motorista motorista;
    private List<ConjuntoTranspVeiculo> conjuntoTranspVeiculo = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_CONJUNTO_TRANSPORTADOR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * TIMESTAMP keeps both the day and the time of day, and dataFinal below is mapped the same
     * way. The class puts no ordering rule between the two values.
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

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MOTORISTA")
    public Motorista getMotorista() {
        return motorista;
    }

    public void setMotorista(Motorista motorista) {
        this.motorista = motorista;
    }

    /**
     * This list is backed by ConjuntoTranspVeiculo.conjuntoTransportador. Removing an element
     * deletes that vehicle row on flush. An element added without setting that property is not
     * linked to this row.
     */
    @OneToMany(mappedBy = "conjuntoTransportador", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ConjuntoTranspVeiculo> getConjuntoTranspVeiculo() {
        return conjuntoTranspVeiculo;
    }

    public void setConjuntoTranspVeiculo(List<ConjuntoTranspVeiculo> conjuntoTranspVeiculo) {
        this.conjuntoTranspVeiculo = conjuntoTranspVeiculo;
    }
}
