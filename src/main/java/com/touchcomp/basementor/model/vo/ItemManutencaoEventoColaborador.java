/*
 * Maps a row of ITEM_MANUTENCAO_EVENTO_COLABORA to a JPA entity that holds a generated key and a
 * lazy link to an EventoColaborador.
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
@Table(name = "ITEM_MANUTENCAO_EVENTO_COLABORA")
public class ItemManutencaoEventoColaborador {

    private Long identificador;
    private EventoColaborador eventoColaborador;

    /**
     * Declared explicitly because adding the other constructor removes Java's default one, and JPA
     * needs a no-argument constructor to instantiate loaded rows.
     */
    public ItemManutencaoEventoColaborador() {
    }

    /**
     * Convenience constructor that sets only the event; the identifier stays null until persisting
     * assigns it.
     */
    public ItemManutencaoEventoColaborador(EventoColaborador eventoColaborador) {
        this.eventoColaborador = eventoColaborador;
    }

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_MANUTENCAO_EVENTO_COLAB")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EVENTO_COLABORADOR")
    public EventoColaborador getEventoColaborador() {
        return eventoColaborador;
    }

    public void setEventoColaborador(EventoColaborador eventoColaborador) {
        this.eventoColaborador = eventoColaborador;
    }
}
