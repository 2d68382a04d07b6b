/*
 * Maps FORMATO_GERACAO_BI as a provider-generated key plus an Integer indice column. indice is a
 * nullable wrapper: a NULL column yields null, and unboxing that to int throws
 * NullPointerException.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "FORMATO_GERACAO_BI")
public class FormatoGeracaoBI {

    private Long identificador;
    private Integer indice;

    @Id
    @GeneratedValue
    @Column(name = "ID_FORMATO_GERACAO_BI")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "INDICE")
    public Integer getIndice() {
        return indice;
    }

    public void setIndice(Integer indice) {
        this.indice = indice;
    }
}
