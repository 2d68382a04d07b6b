package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PROD_LOC_CENTRO_ESTOQUE_ITEM")
public class ProdLocCentroEstoqueItem {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_PROD_LOC_CENTRO_ESTOQUE_ITEM")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
