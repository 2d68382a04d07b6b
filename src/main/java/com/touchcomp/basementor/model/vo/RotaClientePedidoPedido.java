/*
 * JPA entity for a child row that joins a RotaClientePedido to a Pedido. It owns the
 * ID_ROTA_CLIENTE_PEDIDO foreign key that the parent's list is mapped by.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "ROTA_CLIENTE_PEDIDO_PEDIDO")
public class RotaClientePedidoPedido {

    private Long identificador;
    private RotaClientePedido rotaClientePedido;
    private Pedido pedido;

    @Id
    @GeneratedValue
    @Column(name = "ID_ROTA_CLIENTE_PEDIDO_PEDIDO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Set this whenever the child is added to the parent's list, because this is the only side the
     * provider writes.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ROTA_CLIENTE_PEDIDO")
    public RotaClientePedido getRotaClientePedido() {
        return rotaClientePedido;
    }

    public void setRotaClientePedido(RotaClientePedido rotaClientePedido) {
        this.rotaClientePedido = rotaClientePedido;
    }

    /**
     * With cascade MERGE, merging this row also merges the Pedido it points to, so changes made to
     * a detached Pedido are copied into the persistence context and written with it.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.MERGE)
    @JoinColumn(name = "ID_PEDIDO")
    public Pedido getPedido() {
        return pedido;
    }

    public void setPedido(Pedido pedido) {
        this.pedido = pedido;
    }
}
