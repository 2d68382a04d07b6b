/*
 * Maps PRE_VENDA_CUPOM_FISCAL: a numeric nrPreVenda stored beside lazy many-to-one links to an
 * Empresa and a PedidoComercio.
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
@Table(name = "PRE_VENDA_CUPOM_FISCAL")
public class PreVendaCupomFiscal {

    private Long identificador;
    private Empresa empresa;
    private Long nrPreVenda;
    private PedidoComercio pedido;

    @Id
    @GeneratedValue
    @Column(name = "ID_PRE_VENDA_CUPOM_FISCAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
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
     * Stored as given. This class neither generates the number nor checks that it is unique within
     * an Empresa.
     */
    @Column(name = "NR_PRE_VENDA")
    public Long getNrPreVenda() {
        return nrPreVenda;
    }

    public void setNrPreVenda(Long nrPreVenda) {
        this.nrPreVenda = nrPreVenda;
    }

    /**
     * The property is named pedido but joins PedidoComercio through ID_PEDIDO_COMERCIO, so queries
     * must use the property name pedido. The PedidoComercio is loaded on first access.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PEDIDO_COMERCIO")
    public PedidoComercio getPedido() {
        return pedido;
    }

    public void setPedido(PedidoComercio pedido) {
        this.pedido = pedido;
    }
}
