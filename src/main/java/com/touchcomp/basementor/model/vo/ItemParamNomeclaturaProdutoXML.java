package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ITEM_PARAM_NOMECLAT_PRODUTO_XML")
public class ItemParamNomeclaturaProdutoXML {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_PARAM_NOMECL_PRODUT_XML")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
