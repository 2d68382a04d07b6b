/*
 * Maps table ITEM_RATEIO_BENEFICIARIO_PENSAO to an entity that stores only a generated identifier,
 * in column ID_ITEM_RATEIO_BENEFICIA_PENSAO, accessed through its getter and setter.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ITEM_RATEIO_BENEFICIARIO_PENSAO")
public class ItemRateioBeneficiarioPensao {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_RATEIO_BENEFICIA_PENSAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
