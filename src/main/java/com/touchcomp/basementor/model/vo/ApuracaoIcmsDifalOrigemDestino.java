package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "APURAC_ICMS_DIFAL_ORIGEM_DESTIN")
public class ApuracaoIcmsDifalOrigemDestino {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_APURA_ICMS_DIFAL_ORIGE_DESTI")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
