/*
 * Maps a row of ITEM_MOV_CENTRO_CUSTO_COLABORAD to a JPA entity that lazily links a Colaborador to
 * a day count under a generated key. Annotations on the getters make the provider use property
 * access.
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
@Table(name = "ITEM_MOV_CENTRO_CUSTO_COLABORAD")
public class ItemMovCentroCustoColaborador {

    private Long identificador;
    private Colaborador colaborador;
    /**
     * Double rather than an integer type, so fractional values such as 2.5 are stored as given;
     * null means the column was empty.
     */
    private Double nrDiasAlocado;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_MOV_CENTRO_CUSTO_COLABO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COLABORADOR")
    public Colaborador getColaborador() {
        return colaborador;
    }

    public void setColaborador(Colaborador colaborador) {
        this.colaborador = colaborador;
    }

    @Column(name = "NR_DIAS_ALOCADO")
    public Double getNrDiasAlocado() {
        return nrDiasAlocado;
    }

    public void setNrDiasAlocado(Double nrDiasAlocado) {
        this.nrDiasAlocado = nrDiasAlocado;
    }
}
