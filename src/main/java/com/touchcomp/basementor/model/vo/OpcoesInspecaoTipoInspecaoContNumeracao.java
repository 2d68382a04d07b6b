package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "OPCO_INSP_TIPO_INSPE_CONT_NUMER")
public class OpcoesInspecaoTipoInspecaoContNumeracao {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_OPC_INSP_TIPO_INSP_CONT_NUME")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
