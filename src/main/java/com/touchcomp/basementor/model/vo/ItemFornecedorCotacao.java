/*
 * Maps a row of ITEM_FORNECEDOR_COTACAO to a JPA entity that pairs one FornecedorCotacao with one
 * Produto under a generated key. The mapping annotations sit on the getters, so the provider reads
 * and writes state through these accessors rather than the fields.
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
@Table(name = "ITEM_FORNECEDOR_COTACAO")
public class ItemFornecedorCotacao {

    private Long identificador;
    private FornecedorCotacao fornecedorCotacao;
    private Produto produto;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_FORNECEDOR_COTACAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_FORNECEDOR_COTACAO")
    public FornecedorCotacao getFornecedorCotacao() {
        return fornecedorCotacao;
    }

    public void setFornecedorCotacao(FornecedorCotacao fornecedorCotacao) {
        this.fornecedorCotacao = fornecedorCotacao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PRODUTO")
    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }
}
