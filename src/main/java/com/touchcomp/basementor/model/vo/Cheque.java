/*
 * Maps CHEQUE to a JPA entity with a generated key, a lazy reference to ContaValores, a number, an
 * issue date, a payee name and an amount. The provider uses property access through the annotated
 * getters. All scalar properties are wrapper types, so each can be null and is stored as NULL.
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
@Table(name = "CHEQUE")
public class Cheque {

    private Long identificador;
    private ContaValores contaValor;
    private Long numero;
    private Date dataEmissao;
    private String favorecido;
    private Double valor;

    @Id
    @GeneratedValue
    @Column(name = "ID_CHEQUE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONTA_VALOR")
    public ContaValores getContaValor() {
        return contaValor;
    }

    public void setContaValor(ContaValores contaValor) {
        this.contaValor = contaValor;
    }

    @Column(name = "NUMERO")
    public Long getNumero() {
        return numero;
    }

    public void setNumero(Long numero) {
        this.numero = numero;
    }

    /**
     * TemporalType.DATE stores only the calendar date, so any time of day on the Date set here is
     * lost when the row is written and reloaded.
     */
    @Column(name = "DATA_EMISSAO")
    @Temporal(TemporalType.DATE)
    public Date getDataEmissao() {
        return dataEmissao;
    }

    public void setDataEmissao(Date dataEmissao) {
        this.dataEmissao = dataEmissao;
    }

    /**
     * length = 100 sizes the FAVORECIDO column in generated DDL; the setter itself does not check
     * the length.
     */
    @Column(name = "FAVORECIDO", length = 100)
    public String getFavorecido() {
        return favorecido;
    }

    public void setFavorecido(String favorecido) {
        this.favorecido = favorecido;
    }

    /**
     * The amount is a Double wrapper, so a null amount is distinct from 0.0 and nothing here
     * rounds or validates it.
     */
    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }
}
