/*
 * Maps a row of ITEM_MOVIMENTO_FERIAS to a JPA entity that records a Double value for one
 * EventoColaborador within one FeriasColaborador. Both are lazy many-to-one links, so many items
 * can share the same FeriasColaborador, and the annotations on the getters put the entity in
 * property access.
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
@Table(name = "ITEM_MOVIMENTO_FERIAS")
public class ItemMovimentoFerias {

    private Long identificador;
    private FeriasColaborador feriasColaborador;
    private EventoColaborador eventoColaborador;
    private Double valor;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_MOVIMENTO_FERIAS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_FERIAS_COLABORADOR")
    public FeriasColaborador getFeriasColaborador() {
        return feriasColaborador;
    }

    public void setFeriasColaborador(FeriasColaborador feriasColaborador) {
        this.feriasColaborador = feriasColaborador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EVENTO_COLABORADOR")
    public EventoColaborador getEventoColaborador() {
        return eventoColaborador;
    }

    public void setEventoColaborador(EventoColaborador eventoColaborador) {
        this.eventoColaborador = eventoColaborador;
    }

    /**
     * Stored exactly as set, with no rounding; an empty column reads back as null, so unboxing it
     * into a double needs a null check first.
     */
    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }
}
