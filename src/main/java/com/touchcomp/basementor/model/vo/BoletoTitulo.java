/*
 * Maps table BOLETO_TITULO: a Titulo, the CarteiraCobranca it is tied to, an institution number, a
 * Double amount and a Short active flag. Both references are lazy and have no cascade, so the
 * Titulo and the carteira must already be persistent before this row is saved.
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
@Table(name = "BOLETO_TITULO")
public class BoletoTitulo {

    private Long identificador;
    /**
     * This is a wrapper Long, so an unset number is written as SQL NULL rather than 0.
     */
    private Long numeroTituloInst;
    private Titulo titulo;
    private Double valorBoleto;
    private CarteiraCobranca carteiraCobranca;
    private Short ativo;

    @Id
    @GeneratedValue
    @Column(name = "ID_BOLETO_TITULO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "NUMERO_TITULO_INST")
    public Long getNumeroTituloInst() {
        return numeroTituloInst;
    }

    public void setNumeroTituloInst(Long numeroTituloInst) {
        this.numeroTituloInst = numeroTituloInst;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TITULO")
    public Titulo getTitulo() {
        return titulo;
    }

    public void setTitulo(Titulo titulo) {
        this.titulo = titulo;
    }

    /**
     * The amount is a binary Double, so values are not exact: 0.1 + 0.2 gives 0.30000000000000004.
     * Comparisons of summed amounts need a tolerance.
     */
    @Column(name = "VALOR_BOLETO")
    public Double getValorBoleto() {
        return valorBoleto;
    }

    public void setValorBoleto(Double valorBoleto) {
        this.valorBoleto = valorBoleto;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CARTEIRA_COBRANCA")
    public CarteiraCobranca getCarteiraCobranca() {
        return carteiraCobranca;
    }

    public void setCarteiraCobranca(CarteiraCobranca carteiraCobranca) {
        this.carteiraCobranca = carteiraCobranca;
    }

    /**
     * This is a wrapper Short with no range check in the mapping, so any short value, or NULL when
     * unset, is stored as given.
     */
    @Column(name = "ATIVO")
    public Short getAtivo() {
        return ativo;
    }

    public void setAtivo(Short ativo) {
        this.ativo = ativo;
    }
}
