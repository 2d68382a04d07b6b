package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "VERBA_VENDA_REP_ITEM")
public class VerbaVendaRepItem {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_VERBA_VENDA_REP_ITEM")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
