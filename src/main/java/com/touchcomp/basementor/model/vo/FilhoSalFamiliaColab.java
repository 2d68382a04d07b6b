package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "FILHO_SAL_FAMILIA_COLAB")
public class FilhoSalFamiliaColab {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_FILHO_SAL_FAMILIA_COLAB")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
