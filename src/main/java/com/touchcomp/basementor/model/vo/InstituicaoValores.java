/*
 * Maps INSTITUICAO_VALORES rows, each holding a generated key and two text codes, NR_BANCO and
 * CODIGO_ISPB. The mappings sit on the getters, so JPA uses property access and each getter needs
 * its matching setter.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "INSTITUICAO_VALORES")
public class InstituicaoValores {

    private Long identificador;
    private String nrBanco;
    private String codigoIspb;

    @Id
    @GeneratedValue
    @Column(name = "ID_INSTITUICAO_VALORES")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "NR_BANCO")
    public String getNrBanco() {
        return nrBanco;
    }

    public void setNrBanco(String nrBanco) {
        this.nrBanco = nrBanco;
    }

    @Column(name = "CODIGO_ISPB")
    public String getCodigoIspb() {
        return codigoIspb;
    }

    public void setCodigoIspb(String codigoIspb) {
        this.codigoIspb = codigoIspb;
    }

    /**
     * Shows the NR_BANCO code alone. String.valueOf turns a null code into the text "null" instead
     * of throwing, so a fresh instance still prints.
     */
    @Override
    public String toString() {
        return String.valueOf(getNrBanco());
    }
}
