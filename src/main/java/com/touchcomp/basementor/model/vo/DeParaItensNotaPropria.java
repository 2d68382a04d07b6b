/*
 * Maps DE_PARA_ITENS_NOTA_PROPRIA, a mapping row that pairs a code and description with a Produto
 * for a given Cliente. Cliente and Produto are lazy many-to-one keys owned by this table. No
 * uniqueness over client and code is declared, so a lookup by those may return several rows.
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
@Table(name = "DE_PARA_ITENS_NOTA_PROPRIA")
public class DeParaItensNotaPropria {

    private Long identificador;
    private String codigo;
    private String descricao;
    private Cliente cliente;
    private Produto produto;

    @Id
    @GeneratedValue
    @Column(name = "ID_DE_PARA_ITENS_NOTA_PROPRIA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * No length is set, so generated schema uses the JPA default of 255 characters for both code
     * and description.
     */
    @Column(name = "CODIGO")
    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    @Column(name = "DESCRICAO")
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CLIENTE")
    public Cliente getCliente() {
        return cliente;
    }

    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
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
