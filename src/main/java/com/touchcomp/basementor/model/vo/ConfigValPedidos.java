/*
 * Maps CONFIG_VAL_PEDIDOS with only a generated key. identificador stays null until the entity is
 * persisted, and the provider then fills ID_CONFIG_VAL_PEDIDOS using its default AUTO strategy.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CONFIG_VAL_PEDIDOS")
public class ConfigValPedidos {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_CONFIG_VAL_PEDIDOS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
