package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PARAM_CONTAB_FOLHA_CENTRO_CUSTO")
public class ParamContabilizacaoFolhaCentroCusto {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_PARA_CONTA_FOLHA_CENTR_CUSTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
