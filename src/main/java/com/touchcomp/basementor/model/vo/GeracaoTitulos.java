/*
 * Maps a GERACAO_TITULOS generation record, which keeps its generated key and the day it was
 * registered.
 */
package com.touchcomp.basementor.model.vo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "GERACAO_TITULOS")
public class GeracaoTitulos {

    private Long identificador;
    private Date dataCadastro;

    @Id
    @GeneratedValue
    @Column(name = "ID_GERACAO_TITULOS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * DATA_CADASTRO is a DATE column, so the time part of the Date is discarded. A value set at
     * 09:15 reads back at midnight of that day. Nothing here fills it in automatically; callers
     * must set it.
     */
    @Column(name = "DATA_CADASTRO")
    @Temporal(TemporalType.DATE)
    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }
}
