package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "OCORRENCIA_RETORNO_CNAB")
public class OcorrenciaRetornoCnab {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_OCORRENCIA_RETORNO_CNAB")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
