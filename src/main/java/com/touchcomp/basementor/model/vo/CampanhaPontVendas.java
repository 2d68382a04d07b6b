package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CAMPANHA_PONT_VENDAS")
public class CampanhaPontVendas {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_CAMPANHA_PONT_VENDAS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
