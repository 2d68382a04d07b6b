/*
 * Maps FORNECEDOR_ITEM_COTACAO_COMPRA as a link row between an UnidadeFatFornecedor and an
 * ItemCotacaoCompra. Both are lazy owning references without cascade, so the two targets must
 * already be persistent when this row is flushed.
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
@Table(name = "FORNECEDOR_ITEM_COTACAO_COMPRA")
public class FornecedorItemCotacaoCompra {

    private Long identificador;
    /**
     * The property is named unidadeFaturamentoFornecedor while the type and column say UnidadeFat,
     * and JPQL paths must use the property name.
     */
    private UnidadeFatFornecedor unidadeFaturamentoFornecedor;
    private ItemCotacaoCompra itemCotacaoCompra;

    @Id
    @GeneratedValue
    @Column(name = "ID_FORNECED_ITEM_COTACAO_COMPRA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_UNIDADE_FAT_FORNECEDOR")
    public UnidadeFatFornecedor getUnidadeFaturamentoFornecedor() {
        return unidadeFaturamentoFornecedor;
    }

    public void setUnidadeFaturamentoFornecedor(UnidadeFatFornecedor unidadeFaturamentoFornecedor) {
        this.unidadeFaturamentoFornecedor = unidadeFaturamentoFornecedor;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_COTACAO_COMPRA")
    public ItemCotacaoCompra getItemCotacaoCompra() {
        return itemCotacaoCompra;
    }

    public void setItemCotacaoCompra(ItemCotacaoCompra itemCotacaoCompra) {
        this.itemCotacaoCompra = itemCotacaoCompra;
    }
}
