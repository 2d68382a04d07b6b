package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PERIODO_EMISSAO_N_FE")
public class PeriodoEmissaoNFe {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_PERIODO_EMISSAO_N_FE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
