/*
 * Maps CELULA_PRODUTIVA to a JPA entity whose only property is the generated key
 * ID_CELULA_PRODUTIVA, accessed through the getter and setter.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CELULA_PRODUTIVA")
public class CelulaProdutiva {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_CELULA_PRODUTIVA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
