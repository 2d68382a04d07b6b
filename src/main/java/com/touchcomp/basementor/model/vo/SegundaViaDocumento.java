package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SEGUNDA_VIA_DOCUMENTO")
public class SegundaViaDocumento {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_SEGUNDA_VIA_DOCUMENTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
