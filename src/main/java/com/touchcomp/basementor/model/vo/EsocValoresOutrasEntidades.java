package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ESOC_VALORES_OUTRAS_ENTIDADES")
public class EsocValoresOutrasEntidades {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_ESOC_VALORES_OUTRAS_ENTIDADE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
