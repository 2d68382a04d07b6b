package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "INTEGRACAO_COMUNICADO_PRODUCAO")
public class IntegracaoComunicadoProducao {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_INTEGRACAO_COMUNICADO_PROD")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
