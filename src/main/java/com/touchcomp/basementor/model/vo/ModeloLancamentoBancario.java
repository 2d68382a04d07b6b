/*
 * Maps MODELO_LANCAMENTO_BANCARIO as a JPA parent entity with a generated identifier and a
 * cascaded one-to-many list of ItemModeloLancBancario rows.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "MODELO_LANCAMENTO_BANCARIO")
public class ModeloLancamentoBancario {

    private Long identificador;
    /**
     * The list starts empty, so items can be added to a new instance right away.
     */
    private List<ItemModeloLancBancario> itemModeloLancBancario = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_MODELO_LANCAMENTO_BANCARIO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This is a unidirectional link: the foreign key ID_MODELO_LANCAMENTO_BANCARIO sits in the
     * item table and is written from this side. Cascade ALL persists and removes items with the
     * parent. Without orphanRemoval, dropping an item from the list does not delete its row.
     */
    @OneToMany(cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_MODELO_LANCAMENTO_BANCARIO")
    public List<ItemModeloLancBancario> getItemModeloLancBancario() {
        return itemModeloLancBancario;
    }

    public void setItemModeloLancBancario(List<ItemModeloLancBancario> itemModeloLancBancario) {
        this.itemModeloLancBancario = itemModeloLancBancario;
    }
}
