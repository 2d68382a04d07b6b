package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ITEM_COMP_SALARI_EVENTO_PERIODO")
public class ItemCompSalarioEventoPeriodo {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_COMP_SALAR_EVENT_PERIOD")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
