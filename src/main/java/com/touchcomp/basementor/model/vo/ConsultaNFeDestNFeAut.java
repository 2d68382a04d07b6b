/*
 * Maps CONSULTA_N_FE_DEST_N_FE_AUT with only its generated key. identificador is a Long wrapper,
 * so null can mark an object that has not yet been persisted.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CONSULTA_N_FE_DEST_N_FE_AUT")
public class ConsultaNFeDestNFeAut {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_CONSULTA_N_FE_DEST_N_FE_AUT")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
