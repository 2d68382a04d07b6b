package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "TOMADO_PRESTAD_RPS_CENTRO_CUSTO")
public class TomadorPrestadorRpsCentroCusto {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_TOMAD_PREST_RPS_CENTRO_CUSTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
