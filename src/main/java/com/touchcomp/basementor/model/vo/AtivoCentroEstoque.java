package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ATIVO_CENTRO_ESTOQUE")
public class AtivoCentroEstoque {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_ATIVO_CENTRO_ESTOQUE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
