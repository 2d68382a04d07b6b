/*
 * Maps CODIGO_ATIVIDADE_EC_PIS_COFINS to an entity whose sole property is a generated key.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CODIGO_ATIVIDADE_EC_PIS_COFINS")
public class CodigoAtividadeEcPisCofins {

    private Long identificador;

    /**
     * The abbreviated column name must be written as shown in native SQL; the key is null until
     * saved.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_CODIGO_ATIVIDA_EC_PIS_COFINS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
