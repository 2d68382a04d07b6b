/*
 * Maps a product group with a generated Long key. Its produtos list mirrors Produto.grupoProdutos,
 * which owns the foreign key.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "GRUPO_PRODUTOS")
public class GrupoProdutos {

    private Long identificador;
    private List<Produto> produtos = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_GRUPO_PRODUTOS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This is the inverse side with no cascade: assign a Produto's grupoProdutos to place it in
     * the group, because edits to this list alone are not written.
     */
    @OneToMany(mappedBy = "grupoProdutos")
    public List<Produto> getProdutos() {
        return produtos;
    }

    public void setProdutos(List<Produto> produtos) {
        this.produtos = produtos;
    }
}
