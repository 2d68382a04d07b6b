package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "LOG_TAB_PRECO_BASE")
public class LogTabPrecoBase {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_LOG_TAB_PRECO_BASE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
