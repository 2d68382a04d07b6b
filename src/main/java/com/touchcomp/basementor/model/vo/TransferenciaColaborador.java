package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "TRANSFERENCIA_COLABORADOR")
public class TransferenciaColaborador {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_TRANSFERENCIA_COLABORADOR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
