/*
 * Maps one row of ITEM_MOVIMENTO_RESCISAO to a JPA entity holding a value, a reference and a Short
 * flag. It has lazy many-to-one links to a Recisao, an EventoColaborador and the
 * ItemMovimentoFolha it is tied to. No link cascades, so each referenced entity must already be
 * managed when this one is flushed. Otherwise JPA raises IllegalStateException.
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
@Table(name = "ITEM_MOVIMENTO_RESCISAO")
public class ItemMovimentoRescisao {

    private Long identificador;
    private Recisao recisao;
    /**
     * A Short flag whose codes callers set; nothing here limits its values or rejects null.
     */
    private Short lancado;
    /**
     * Stored through ID_ITEM_ORIGEM. ItemMovimentoFolha has no collection mapped back to this
     * class, so finding these rows from a given item takes a query on itemOrigem.
     */
    private ItemMovimentoFolha itemOrigem;
    private EventoColaborador eventoColaborador;
    private Double valor;
    private Double referencia;

    /**
     * The annotation on the getter puts the class under property access, like its sibling
     * entities.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_MOVIMENTO_RESCISAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_RECISAO")
    public Recisao getRecisao() {
        return recisao;
    }

    public void setRecisao(Recisao recisao) {
        this.recisao = recisao;
    }

    @Column(name = "LANCADO")
    public Short getLancado() {
        return lancado;
    }

    public void setLancado(Short lancado) {
        this.lancado = lancado;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_ORIGEM")
    public ItemMovimentoFolha getItemOrigem() {
        return itemOrigem;
    }

    public void setItemOrigem(ItemMovimentoFolha itemOrigem) {
        this.itemOrigem = itemOrigem;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EVENTO_COLABORADOR")
    public EventoColaborador getEventoColaborador() {
        return eventoColaborador;
    }

    public void setEventoColaborador(EventoColaborador eventoColaborador) {
        this.eventoColaborador = eventoColaborador;
    }

    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    @Column(name = "REFERENCIA")
    public Double getReferencia() {
        return referencia;
    }

    public void setReferencia(Double referencia) {
        this.referencia = referencia;
    }
}
