/*
 * JPA entity for one line of a PedidoComercio in ITEM_PEDIDO_COMERCIO. It has lazy links to the
 * order and the product and three nullable Double amounts: surcharge, discount and gross total.
 * The class only stores these amounts and derives no net value from them.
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
@Table(name = "ITEM_PEDIDO_COMERCIO")
public class ItemPedidoComercio {

    private Long identificador;
    private Produto produto;
    private PedidoComercio pedidoComercio;
    private Double valorAcrescimo;
    private Double valorDesconto;
    private Double valorTotalBruto;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_PEDIDO_COMERCIO")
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

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PEDIDO_COMERCIO")
    public PedidoComercio getPedidoComercio() {
        return pedidoComercio;
    }

    public void setPedidoComercio(PedidoComercio pedidoComercio) {
        this.pedidoComercio = pedidoComercio;
    }

    /**
     * Surcharge, discount and gross total are independent columns. A gross of 100.0 with a
     * surcharge of 5.0 and a discount of 10.0 stays three values, and nothing here combines them
     * into 95.0.
     */
    @Column(name = "VALOR_ACRESCIMO")
    public Double getValorAcrescimo() {
        return valorAcrescimo;
    }

    public void setValorAcrescimo(Double valorAcrescimo) {
        this.valorAcrescimo = valorAcrescimo;
    }

    @Column(name = "VALOR_DESCONTO")
    public Double getValorDesconto() {
        return valorDesconto;
    }

    public void setValorDesconto(Double valorDesconto) {
        this.valorDesconto = valorDesconto;
    }

    @Column(name = "VALOR_TOTAL_BRUTO")
    public Double getValorTotalBruto() {
        return valorTotalBruto;
    }

    public void setValorTotalBruto(Double valorTotalBruto) {
        this.valorTotalBruto = valorTotalBruto;
    }
}
