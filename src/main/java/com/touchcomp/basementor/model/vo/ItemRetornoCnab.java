/*
 * Maps table ITEM_RETORNO_CNAB, where each row links one Titulo lazily and records an occurrence
 * with its date, code and description, a nossoNumero string and an amount. Code and number are
 * kept as Strings, so leading zeros and non-digit characters survive unchanged. No length is given
 * on the String columns, so schema generation would use the JPA default of 255.
 */
package com.touchcomp.basementor.model.vo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "ITEM_RETORNO_CNAB")
public class ItemRetornoCnab {

    private Long identificador;
    private Titulo titulo;
    private String nossoNumero;
    private Date dataOcorrencia;
    private String codigoOcorrencia;
    private String descricaoOcorrencia;
    private Double valor;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_RETORNO_CNAB")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazy and nullable by default, so a row can be saved without a matching Titulo.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TITULO")
    public Titulo getTitulo() {
        return titulo;
    }

    public void setTitulo(Titulo titulo) {
        this.titulo = titulo;
    }

    @Column(name = "NOSSO_NUMERO")
    public String getNossoNumero() {
        return nossoNumero;
    }

    public void setNossoNumero(String nossoNumero) {
        this.nossoNumero = nossoNumero;
    }

    /**
     * Date-only column: the time of day on the stored Date is not kept.
     */
    @Column(name = "DATA_OCORRENCIA")
    @Temporal(TemporalType.DATE)
    public Date getDataOcorrencia() {
        return dataOcorrencia;
    }

    public void setDataOcorrencia(Date dataOcorrencia) {
        this.dataOcorrencia = dataOcorrencia;
    }

    @Column(name = "CODIGO_OCORRENCIA")
    public String getCodigoOcorrencia() {
        return codigoOcorrencia;
    }

    public void setCodigoOcorrencia(String codigoOcorrencia) {
        this.codigoOcorrencia = codigoOcorrencia;
    }

    @Column(name = "DESCRICAO_OCORRENCIA")
    public String getDescricaoOcorrencia() {
        return descricaoOcorrencia;
    }

    public void setDescricaoOcorrencia(String descricaoOcorrencia) {
        this.descricaoOcorrencia = descricaoOcorrencia;
    }

    /**
     * Nullable Double; an absent amount reads back as null, so unboxing it directly throws
     * NullPointerException.
     */
    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }
}
