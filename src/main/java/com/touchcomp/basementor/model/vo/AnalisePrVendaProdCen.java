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
@Table(name = "ANALISE_PR_VENDA_PROD_CEN")
public class AnalisePrVendaProdCen {

    private Long identificador;
    private AnalisePrVendaProd analisePrVendaProd;
    private Double resultado;

    @Id
    @GeneratedValue
    @Column(name = "ID_ANALISE_PR_VENDA_PROD_CEN")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ANALISE_PR_VENDA_PROD")
    public AnalisePrVendaProd getAnalisePrVendaProd() {
        return analisePrVendaProd;
    }

    public void setAnalisePrVendaProd(AnalisePrVendaProd analisePrVendaProd) {
        this.analisePrVendaProd = analisePrVendaProd;
    }

    @Column(name = "RESULTADO")
    public Double getResultado() {
        return resultado;
    }

    public void setResultado(Double resultado) {
        this.resultado = resultado;
    }
}
