/*
 * JPA entity that keeps an optional lazy link to a Titulo together with two free-text columns,
 * nossoNumero and motivo. The join column is nullable by default, so a row can hold only the
 * strings, with no Titulo.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "RETO_CNAB_COBRA_TITUL_NAO_BAIXA")
public class RetornoCnabCobrancaTitulosNaoBaixados {

    private Long identificador;
    private Titulo titulo;
    private String nossoNumero;
    private String motivo;

    @Id
    @GeneratedValue
    @Column(name = "ID_RETO_CNAB_COBR_TITU_NAO_BAIX")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The Titulo is loaded on first access and may arrive as a proxy, so reading it needs an open
     * persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TITULO")
    public Titulo getTitulo() {
        return titulo;
    }

    public void setTitulo(Titulo titulo) {
        this.titulo = titulo;
    }

    /**
     * Stored exactly as given: the class does no trimming or validation, and null maps to NULL.
     */
    @Column(name = "NOSSO_NUMERO")
    public String getNossoNumero() {
        return nossoNumero;
    }

    public void setNossoNumero(String nossoNumero) {
        this.nossoNumero = nossoNumero;
    }

    @Column(name = "MOTIVO")
    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }
}
