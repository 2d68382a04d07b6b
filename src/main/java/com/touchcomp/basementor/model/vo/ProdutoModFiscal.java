/*
 * Maps PRODUTO_MOD_FISCAL rows, each a link row with its own generated key that pairs one Produto
 * (column ID_PRODUTO) with one ModeloFiscalProduto (column ID_MODELO_FISCAL_PRODUTO). Both
 * references are lazy many-to-one joins, so loading a row fetches neither side until the returned
 * object is read.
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
@Table(name = "PRODUTO_MOD_FISCAL")
public class ProdutoModFiscal {

    private Long identificador;
    private Produto produto;
    private ModeloFiscalProduto modeloFiscalProduto;

    @Id
    @GeneratedValue
    @Column(name = "ID_PRODUTO_MOD_FISCAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PRODUTO")
    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    /**
     * No mapping here stops two rows from pairing the same Produto and ModeloFiscalProduto, so any
     * uniqueness of a pair has to come from the schema or from callers.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MODELO_FISCAL_PRODUTO")
    public ModeloFiscalProduto getModeloFiscalProduto() {
        return modeloFiscalProduto;
    }

    public void setModeloFiscalProduto(ModeloFiscalProduto modeloFiscalProduto) {
        this.modeloFiscalProduto = modeloFiscalProduto;
    }
}
