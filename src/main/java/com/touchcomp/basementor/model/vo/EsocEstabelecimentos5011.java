package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ESOC_ESTABELECIMENTOS5011")
public class EsocEstabelecimentos5011 {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_ESOC_ESTABELECIMENTOS5011")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
