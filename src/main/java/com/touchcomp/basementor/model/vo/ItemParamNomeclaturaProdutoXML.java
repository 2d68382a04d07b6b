/*
 * JPA entity for ITEM_PARAM_NOMECLAT_PRODUTO_XML in which each row ties a
 * ParamNomeclaturaProdutoXML to a Produto and a description of up to 500 characters. Both links
 * are lazy ManyToOne keys without cascade, so the parameter and the product must already be
 * persisted when a row is saved.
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
@Table(name = "ITEM_PARAM_NOMECLAT_PRODUTO_XML")
public class ItemParamNomeclaturaProdutoXML {

    private Long identificador;
    private ParamNomeclaturaProdutoXML paramNomeclaturaProdutoXML;
    private Produto produto;
    private String descricao;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_PARAM_NOMECL_PRODUT_XML")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PARAM_NOMECLATUR_PRODUTO_XML")
    public ParamNomeclaturaProdutoXML getParamNomeclaturaProdutoXML() {
        return paramNomeclaturaProdutoXML;
    }

    public void setParamNomeclaturaProdutoXML(ParamNomeclaturaProdutoXML paramNomeclaturaProdutoXML) {
        this.paramNomeclaturaProdutoXML = paramNomeclaturaProdutoXML;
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
     * length = 500 sizes the column only when the schema is generated from the mapping. The setter
     * accepts any length, so a longer string is limited, if at all, by the database.
     */
    @Column(name = "DESCRICAO", length = 500)
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
