package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PLANO_CONTA_GERENCIAL")
public class PlanoContaGerencial {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_PLANO_CONTA_GERENCIAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
