/*
 * JPA entity that owns a lazy Transportador link and a list of RotaClientePedidoPedido children.
 * The list is the inverse side: the child rows carry the foreign key. Saving, merging or deleting
 * this entity cascades to every child in the list.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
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

@Entity
@Table(name = "ROTA_CLIENTE_PEDIDO")
public class RotaClientePedido {

    private Long identificador;
    private Transportador transportador;
    /**
     * Starts empty, so a new instance can take children without a null check.
     */
    private List<RotaClientePedidoPedido> rotaClientePedidoPedido = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_ROTA_CLIENTE_PEDIDO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TRANSPORTADOR")
    public Transportador getTransportador() {
        return transportador;
    }

    public void setTransportador(Transportador transportador) {
        this.transportador = transportador;
    }

    /**
     * Because of mappedBy, the foreign key comes only from each child's rotaClientePedido. A child
     * added here without that back-reference is saved with a null parent. A child removed from the
     * list is deleted through orphanRemoval.
     */
    @OneToMany(mappedBy = "rotaClientePedido", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<RotaClientePedidoPedido> getRotaClientePedidoPedido() {
        return rotaClientePedidoPedido;
    }

    public void setRotaClientePedidoPedido(List<RotaClientePedidoPedido> rotaClientePedidoPedido) {
        this.rotaClientePedidoPedido = rotaClientePedidoPedido;
    }
}
