package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ATEND_PEDIDO_ALMOX")
public class AtendPedidoAlmox {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_ATEND_PEDIDO_ALMOX")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
