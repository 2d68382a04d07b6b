/*
 * Maps a row of ITEM_FERIAS_FOLHA that only refers, through the lazy foreign key ID_ITEM_FERIAS,
 * to one ItemFeriasColaborador. Reading the amount means going through getItemFerias().getValor().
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
@Table(name = "ITEM_FERIAS_FOLHA")
public class ItemFeriasFolha {

    private Long identificador;
    private ItemFeriasColaborador itemFerias;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_FERIAS_FOLHA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * No cascade is declared, so the referenced ItemFeriasColaborador must already be persisted
     * before this row is saved.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_FERIAS")
    public ItemFeriasColaborador getItemFerias() {
        return itemFerias;
    }

    public void setItemFerias(ItemFeriasColaborador itemFerias) {
        this.itemFerias = itemFerias;
    }
}
