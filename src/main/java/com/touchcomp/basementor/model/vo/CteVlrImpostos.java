package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CTE_VLR_IMPOSTOS")
public class CteVlrImpostos {

    private Long identificador;
    private Double vrPrestacao;

    @Id
    @GeneratedValue
    @Column(name = "ID_CTE_VLR_IMPOSTOS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "VR_PRESTACAO")
    public Double getVrPrestacao() {
        return vrPrestacao;
    }

    public void setVrPrestacao(Double vrPrestacao) {
        this.vrPrestacao = vrPrestacao;
    }
}
