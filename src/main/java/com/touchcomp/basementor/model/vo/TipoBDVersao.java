/*
 * Entity for table TIPO_BD_VERSAO with a generated Long key and a small integer code in column
 * CODIGO_SISTEMA.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "TIPO_BD_VERSAO")
public class TipoBDVersao {

    private Long identificador;
    private Short codigoSistema;

    @Id
    @GeneratedValue
    @Column(name = "ID_TIPO_BD_VERSAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The Short wrapper lets the column be null; unboxing a null into a primitive short throws
     * NullPointerException.
     */
    @Column(name = "CODIGO_SISTEMA")
    public Short getCodigoSistema() {
        return codigoSistema;
    }

    public void setCodigoSistema(Short codigoSistema) {
        this.codigoSistema = codigoSistema;
    }
}
