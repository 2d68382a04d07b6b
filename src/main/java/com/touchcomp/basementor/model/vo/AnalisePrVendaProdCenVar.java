/*
 * Maps a row of ANALISE_PR_VENDA_PROD_CEN_VAR: a described numeric value with a short type code,
 * held in the variaveis list of an AnalisePrVendaProdCen.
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
@Table(name = "ANALISE_PR_VENDA_PROD_CEN_VAR")
public class AnalisePrVendaProdCenVar {

    private Long identificador;
    private AnalisePrVendaProdCen analisePrVendaProdCen;
    private String descricao;
    private Double valor;
    private Short tipo;

    /**
     * The key column is spelled ID_ANALIS_PR_VENDA_PROD_CEN_VAR, unlike the ANALISE_ prefix of the
     * table name, and the mapping uses it exactly as written.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_ANALIS_PR_VENDA_PROD_CEN_VAR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Set this back-reference when adding to the parent's list, because only this side writes
     * ID_ANALISE_PR_VENDA_PROD_CEN.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ANALISE_PR_VENDA_PROD_CEN")
    public AnalisePrVendaProdCen getAnalisePrVendaProdCen() {
        return analisePrVendaProdCen;
    }

    public void setAnalisePrVendaProdCen(AnalisePrVendaProdCen analisePrVendaProdCen) {
        this.analisePrVendaProdCen = analisePrVendaProdCen;
    }

    @Column(name = "DESCRICAO")
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    /**
     * Short wrapper with no default, so an unset type is stored as NULL.
     */
    @Column(name = "TIPO")
    public Short getTipo() {
        return tipo;
    }

    public void setTipo(Short tipo) {
        this.tipo = tipo;
    }
}
