/*
 * JPA entity for ITEM_PEDIDO_ALMOXARIFADO that holds a generated key and a free-text observation,
 * declared at length 500 for the OBSERVACAO column. No link to a parent row is mapped here, and
 * the observation may be null.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ITEM_PEDIDO_ALMOXARIFADO")
public class ItemPedidoAlmoxarifado {

    private Long identificador;
    private String observacao;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_PEDIDO_ALMOXARIFADO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "OBSERVACAO", length = 500)
    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }
}
