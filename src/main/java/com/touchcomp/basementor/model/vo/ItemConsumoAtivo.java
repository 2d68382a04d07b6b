/*
 * JPA entity for ITEM_CONSUMO_ATIVO that records a Produto consumed under a ConsumoAtivo, with its
 * unit value, discount and total. ItemConsumoPagtoTranspAgregado refers to rows of this table
 * through its own many-to-one.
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
@Table(name = "ITEM_CONSUMO_ATIVO")
public class ItemConsumoAtivo {

    private Long identificador;
    private ConsumoAtivo consumoAtivo;
    private Produto produto;
    private Double valorUnitario;
    private Double valorDesconto;
    private Double valorTotal;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_CONSUMO_ATIVO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This is a lazy many-to-one, so the ConsumoAtivo may be loaded only when it is first
     * accessed.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONSUMO_ATIVO")
    public ConsumoAtivo getConsumoAtivo() {
        return consumoAtivo;
    }

    public void setConsumoAtivo(ConsumoAtivo consumoAtivo) {
        this.consumoAtivo = consumoAtivo;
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
     * valorUnitario, valorDesconto and valorTotal are stored independently, and nothing here
     * derives the total. A caller that sets a unit value of 100.0 and a discount of 10.0 must also
     * set valorTotal, which otherwise stays null.
     */
    @Column(name = "VALOR_UNITARIO")
    public Double getValorUnitario() {
        return valorUnitario;
    }

    public void setValorUnitario(Double valorUnitario) {
        this.valorUnitario = valorUnitario;
    }

    @Column(name = "VALOR_DESCONTO")
    public Double getValorDesconto() {
        return valorDesconto;
    }

    public void setValorDesconto(Double valorDesconto) {
        this.valorDesconto = valorDesconto;
    }

    /**
     * valorTotal is a Double wrapper, so reading an unset total and unboxing it throws
     * NullPointerException.
     */
    @Column(name = "VALOR_TOTAL")
    public Double getValorTotal() {
        return valorTotal;
    }

    public void setValorTotal(Double valorTotal) {
        this.valorTotal = valorTotal;
    }
}
