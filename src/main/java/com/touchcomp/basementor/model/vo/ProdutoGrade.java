/*
 * Maps each PRODUTO_GRADE row to an entity with a generated key and one lazily loaded Produto,
 * joined through the ID_PRODUTO column. The JPA annotations sit on the getters, so the provider
 * reads and writes state through these accessors rather than the fields, and any new mapping must
 * go on a getter too.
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
@Table(name = "PRODUTO_GRADE")
public class ProdutoGrade {

    private Long identificador;
    private Produto produto;

    @Id
    @GeneratedValue
    @Column(name = "ID_PRODUTO_GRADE")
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
}
