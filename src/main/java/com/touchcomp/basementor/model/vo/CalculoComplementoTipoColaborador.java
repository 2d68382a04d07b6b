/*
 * Maps a CALCULO_COMPLEME_TIPO_COLABORAD row that holds only its key. The persistence provider
 * generates ID_CALCULO_COMPLEM_TIPO_COLABOR on insert.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CALCULO_COMPLEME_TIPO_COLABORAD")
public class CalculoComplementoTipoColaborador {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_CALCULO_COMPLEM_TIPO_COLABOR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
