/*
 * Maps TIPO_RECOLHIMENTO_PREVIDENCIA as a JPA entity that persists only its generated key.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "TIPO_RECOLHIMENTO_PREVIDENCIA")
public class TipoRecolhimentoPrevidencia {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_TIPO_RECOLHIMENT_PREVIDENCIA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
