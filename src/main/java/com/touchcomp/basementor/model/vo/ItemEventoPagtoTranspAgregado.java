/*
 * Stores one amount for an EventoTranspAgregado within a PagtoTranspAgregado in
 * ITEM_EVENTO_PAGTO_TRANSP_AGR. Both references are lazy foreign keys, and the key is generated
 * when the row is persisted.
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
@Table(name = "ITEM_EVENTO_PAGTO_TRANSP_AGR")
public class ItemEventoPagtoTranspAgregado {

    private Long identificador;
    private PagtoTranspAgregado pagtoTranspAgregado;
    private EventoTranspAgregado eventoTranspAgregado;
    /**
     * A nullable Double, so a missing amount stays null rather than zero. Unboxing it into a
     * double without a check throws NullPointerException.
     */
    private Double valor;

    /**
     * The key column ID_ITEM_EVENTO_PAGTO_TRANSP is shorter than the table name. On a new instance
     * the key stays null until JPA assigns it at persist or flush.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_EVENTO_PAGTO_TRANSP")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PAGTO_TRANSP_AGREGADO")
    public PagtoTranspAgregado getPagtoTranspAgregado() {
        return pagtoTranspAgregado;
    }

    public void setPagtoTranspAgregado(PagtoTranspAgregado pagtoTranspAgregado) {
        this.pagtoTranspAgregado = pagtoTranspAgregado;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EVENTO_TRANSP_AGREGADO")
    public EventoTranspAgregado getEventoTranspAgregado() {
        return eventoTranspAgregado;
    }

    public void setEventoTranspAgregado(EventoTranspAgregado eventoTranspAgregado) {
        this.eventoTranspAgregado = eventoTranspAgregado;
    }

    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }
}
