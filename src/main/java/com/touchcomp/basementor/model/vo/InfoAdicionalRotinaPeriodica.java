/*
 * Maps INFO_ADICIONAL_ROTINA_PERIODICA to an entity with only a generated identifier. The key
 * column name is spelled exactly as in the annotation, and access goes through the getter and
 * setter.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "INFO_ADICIONAL_ROTINA_PERIODICA")
public class InfoAdicionalRotinaPeriodica {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_INFO_ADICION_ROTINA_PERIODIC")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
