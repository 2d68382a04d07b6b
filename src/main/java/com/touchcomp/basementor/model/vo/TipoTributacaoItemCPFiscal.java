package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "TIPO_TRIBUTACAO_ITEM_CP_FISCAL")
public class TipoTributacaoItemCPFiscal {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_TIPO_TRIBUTAC_ITEM_CP_FISCAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
