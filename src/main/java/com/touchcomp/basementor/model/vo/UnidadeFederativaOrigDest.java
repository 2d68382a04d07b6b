package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "UNIDADE_FEDERATIVA_ORIG_DEST")
public class UnidadeFederativaOrigDest {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_UNIDADE_FEDERATIVA_ORIG_DEST")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
