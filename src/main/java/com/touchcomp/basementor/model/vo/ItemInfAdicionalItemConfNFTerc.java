package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ITEM_INF_ADIC_ITEM_CONF_NF_TERC")
public class ItemInfAdicionalItemConfNFTerc {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITE_INF_ADI_ITE_CONF_NF_TERC")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
