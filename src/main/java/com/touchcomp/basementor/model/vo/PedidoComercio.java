/*
 * Maps one row of PEDIDO_COMERCIO to a JPA entity holding the order's tipoPedido and statusPedido
 * codes, a customer Pessoa, an Empresa, an issue timestamp, monetary amounts, installment text and
 * lazy links to CondicoesPagamento and PlanoConta. Its item list is the inverse side of a
 * one-to-many association owned by each ItemPedidoComercio, and every persistence operation on the
 * order cascades to those items. The class only stores values and computes nothing, so valorTotal
 * holds whatever a caller sets, not a sum of the items, acréscimo or desconto.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "PEDIDO_COMERCIO")
public class PedidoComercio {

    private Long identificador;
    private Short tipoPedido;
    private Short statusPedido;
    private Pessoa cliente;
    private Date dataEmissao;
    private Empresa empresa;
    /**
     * Starts as an empty list so items can be added to a new order before any setter call; when an
     * order is loaded, JPA supplies its own collection through the setter.
     */
    private List<ItemPedidoComercio> itensPedido = new ArrayList<>();
    private Double valorAcrescimo;
    private Double valorDesconto;
    private CondicoesPagamento condicoesPagamento;
    private String parcelas;
    private Double valorTotal;
    private PlanoConta planoConta;

    /**
     * With no strategy given, the provider chooses how keys are generated; a new instance normally
     * has a null identificador until the provider assigns one.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_PEDIDO_COMERCIO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "TIPO_PEDIDO")
    public Short getTipoPedido() {
        return tipoPedido;
    }

    public void setTipoPedido(Short tipoPedido) {
        this.tipoPedido = tipoPedido;
    }

    @Column(name = "STATUS_PEDIDO")
    public Short getStatusPedido() {
        return statusPedido;
    }

    public void setStatusPedido(Short statusPedido) {
        this.statusPedido = statusPedido;
    }

    /**
     * Lazy fetch means the customer may be a proxy that loads on first access, which needs an open
     * persistence context at that moment.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA_CLIENTE")
    public Pessoa getCliente() {
        return cliente;
    }

    public void setCliente(Pessoa cliente) {
        this.cliente = cliente;
    }

    /**
     * TIMESTAMP keeps the time of day, unlike the DATE-typed start dates of the period entities.
     */
    @Column(name = "DATA_EMISSAO")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataEmissao() {
        return dataEmissao;
    }

    public void setDataEmissao(Date dataEmissao) {
        this.dataEmissao = dataEmissao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    /**
     * mappedBy makes ItemPedidoComercio's pedidoComercio property own the foreign key, so an item
     * is linked in the database only if it points back to this order; with orphanRemoval, removing
     * an item from this list deletes its row.
     */
    @OneToMany(mappedBy = "pedidoComercio", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemPedidoComercio> getItensPedido() {
        return itensPedido;
    }

    public void setItensPedido(List<ItemPedidoComercio> itensPedido) {
        this.itensPedido = itensPedido;
    }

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

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONDICOES_PAGAMENTO")
    public CondicoesPagamento getCondicoesPagamento() {
        return condicoesPagamento;
    }

    public void setCondicoesPagamento(CondicoesPagamento condicoesPagamento) {
        this.condicoesPagamento = condicoesPagamento;
    }

    @Column(name = "PARCELAS")
    public String getParcelas() {
        return parcelas;
    }

    public void setParcelas(String parcelas) {
        this.parcelas = parcelas;
    }

    @Column(name = "VALOR_TOTAL")
    public Double getValorTotal() {
        return valorTotal;
    }

    public void setValorTotal(Double valorTotal) {
        this.valorTotal = valorTotal;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA")
    public PlanoConta getPlanoConta() {
        return planoConta;
    }

    public void setPlanoConta(PlanoConta planoConta) {
        this.planoConta = planoConta;
    }
}
