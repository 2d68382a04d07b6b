package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "EXCLUSAO_EVENTOS_ESOCIAL")
public class ExclusaoEventosEsocial {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_EXCLUSAO_EVENTOS_ESOCIAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
