/*
 * Maps MODELO_FISCAL_PRODUTO as a JPA parent entity whose ProdutoModFiscal children are owned
 * through a one-to-many list, with the mapping on the getters.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "MODELO_FISCAL_PRODUTO")
public class ModeloFiscalProduto {

    private Long identificador;
    private List<ProdutoModFiscal> produto = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_MODELO_FISCAL_PRODUTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * mappedBy makes ProdutoModFiscal.modeloFiscalProduto the owning side, so each child must have
     * that reference set for its link to be stored. Cascade ALL spreads persist, merge and remove
     * to the children, and orphanRemoval deletes a child once it leaves this list.
     */
    @OneToMany(mappedBy = "modeloFiscalProduto", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ProdutoModFiscal> getProduto() {
        return produto;
    }

    public void setProduto(List<ProdutoModFiscal> produto) {
        this.produto = produto;
    }
}
