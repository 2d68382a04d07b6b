package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ITEM_REMESSA_FOLHA_CNAB")
public class ItemRemessaFolhaCnab {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_REMESSA_FOLHA_CNAB")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
