package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "GRUPO_DE_BAIXA")
public class GrupoDeBaixa {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_GRUPO_DE_BAIXA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
