/*
 * Maps one grade line of an ItemCotacaoVendas, which holds a quantity and a lazy link to its
 * parent item.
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
@Table(name = "GRADE_ITEM_COT_VENDAS")
public class GradeItemCotVendas {

    private Long identificador;
    /**
     * The quantity is a nullable Double, with no range or sign check here.
     */
    private Double quantidade;
    private ItemCotacaoVendas itemCotacaoVendas;

    @Id
    @GeneratedValue
    @Column(name = "ID_GRADE_ITEM_COT_VENDAS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "QUANTIDADE")
    public Double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Double quantidade) {
        this.quantidade = quantidade;
    }

    /**
     * The parent ItemCotacaoVendas is referenced through ID_ITEM_COTACAO_VENDAS. It is fetched
     * lazily, so only the key is loaded with this row.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_COTACAO_VENDAS")
    public ItemCotacaoVendas getItemCotacaoVendas() {
        return itemCotacaoVendas;
    }

    public void setItemCotacaoVendas(ItemCotacaoVendas itemCotacaoVendas) {
        this.itemCotacaoVendas = itemCotacaoVendas;
    }
}
