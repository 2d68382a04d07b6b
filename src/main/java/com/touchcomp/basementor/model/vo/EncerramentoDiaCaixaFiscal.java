package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ENCERRAMENTO_DIA_CAIXA_FISCAL")
public class EncerramentoDiaCaixaFiscal {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_ENCERRAMENT_DIA_CAIXA_FISCAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
