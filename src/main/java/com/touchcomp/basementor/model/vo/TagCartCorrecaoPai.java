/*
 * Maps TAG_CART_CORRECAO_PAI to an entity holding only a generated identifier, which JPA reads and
 * writes through the getter and setter because the mapping is on the getter.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "TAG_CART_CORRECAO_PAI")
public class TagCartCorrecaoPai {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_TAG_CART_CORRECAO_PAI")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
