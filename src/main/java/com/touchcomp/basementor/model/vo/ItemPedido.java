/*
 * JPA entity for one line of a Pedido in ITEM_PEDIDO, with lazy links to the order and the
 * product. It holds a total quantity and value, a Short condition code, and a reserved quantity
 * with the date of that reservation. All of these are plain column values set by callers. The
 * class does no arithmetic and keeps no rule between quantidadeReservada and quantidadeTotal.
 */
package com.touchcomp.basementor.model.vo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "ITEM_PEDIDO")
public class ItemPedido {

    private Long identificador;
    private Pedido pedido;
    private Produto produto;
    private Double quantidadeTotal;
    private Double valorTotal;
    private Short tipoCondicao;
    private Double quantidadeReservada;
    private Date dataReserva;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_PEDIDO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PEDIDO")
    public Pedido getPedido() {
        return pedido;
    }

    public void setPedido(Pedido pedido) {
        this.pedido = pedido;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PRODUTO")
    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    @Column(name = "QUANTIDADE_TOTAL")
    public Double getQuantidadeTotal() {
        return quantidadeTotal;
    }

    public void setQuantidadeTotal(Double quantidadeTotal) {
        this.quantidadeTotal = quantidadeTotal;
    }

    @Column(name = "VALOR_TOTAL")
    public Double getValorTotal() {
        return valorTotal;
    }

    public void setValorTotal(Double valorTotal) {
        this.valorTotal = valorTotal;
    }

    /**
     * Short code stored as it is; the class gives its values no meaning or range.
     */
    @Column(name = "TIPO_CONDICAO")
    public Short getTipoCondicao() {
        return tipoCondicao;
    }

    public void setTipoCondicao(Short tipoCondicao) {
        this.tipoCondicao = tipoCondicao;
    }

    @Column(name = "QUANTIDADE_RESERVADA")
    public Double getQuantidadeReservada() {
        return quantidadeReservada;
    }

    public void setQuantidadeReservada(Double quantidadeReservada) {
        this.quantidadeReservada = quantidadeReservada;
    }

    /**
     * TemporalType.DATE keeps only the calendar day, so a reservation set at 14:30 loses its time
     * of day when written. The setter keeps the caller's Date instance, so later changes to that
     * object change this field.
     */
    @Column(name = "DATA_RESERVA")
    @Temporal(TemporalType.DATE)
    public Date getDataReserva() {
        return dataReserva;
    }

    public void setDataReserva(Date dataReserva) {
        this.dataReserva = dataReserva;
    }
}
