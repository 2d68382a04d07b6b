/*
 * Persists a link between a Titulo and an ItemApuracaoValoresCooperados, together with a
 * saldoTitulo amount, as a row of ITEM_TITULO_APURAC_COOPERADO. Both references are lazy
 * many-to-one associations stored as foreign key columns. No cascade is declared, so the Titulo
 * and the parent item have to be persisted on their own.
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

/**
 * A title of the member's assessment, with its open balance at that time.
 */
@Entity
@Table(name = "ITEM_TITULO_APURAC_COOPERADO")
public class ItemTituloApuracCooperado {

    private Long identificador;
    private Titulo titulo;
    private Double saldoTitulo;
    private ItemApuracaoValoresCooperados itemApuracaoCooperado;

    /**
     * No-argument constructor, which JPA requires in order to instantiate the entity when it loads
     * rows.
     */
    public ItemTituloApuracCooperado() {
    }

    /**
     * Leaves identificador and itemApuracaoCooperado null. The parent item has to be set through
     * its setter before persisting, or ID_ITEM_APURACAO_COOPERADO is written as null.
     */
    public ItemTituloApuracCooperado(Titulo titulo, Double saldoTitulo) {
        this.titulo = titulo;
        this.saldoTitulo = saldoTitulo;
    }

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_TITULO_APURAC_COOPERADO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TITULO")
    public Titulo getTitulo() {
        return titulo;
    }

    public void setTitulo(Titulo titulo) {
        this.titulo = titulo;
    }

    @Column(name = "SALDO_TITULO")
    public Double getSaldoTitulo() {
        return saldoTitulo;
    }

    public void setSaldoTitulo(Double saldoTitulo) {
        this.saldoTitulo = saldoTitulo;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_APURACAO_COOPERADO")
    public ItemApuracaoValoresCooperados getItemApuracaoCooperado() {
        return itemApuracaoCooperado;
    }

    public void setItemApuracaoCooperado(ItemApuracaoValoresCooperados itemApuracaoCooperado) {
        this.itemApuracaoCooperado = itemApuracaoCooperado;
    }
}
