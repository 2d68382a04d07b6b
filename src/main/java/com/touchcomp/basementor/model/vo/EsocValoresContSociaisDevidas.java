package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ESOC_VALORE_CONT_SOCIAI_DEVIDAS")
public class EsocValoresContSociaisDevidas {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_ESOC_VALOR_CONT_SOCIA_DEVIDA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
