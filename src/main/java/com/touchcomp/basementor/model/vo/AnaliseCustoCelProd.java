/*
 * Maps a row of ANALISE_CUSTO_CEL_PROD that links an AnaliseCustoProd to a CelulaProdutiva and
 * records an initial hourly cost. AnaliseCustoProd maps no collection of this entity, so it
 * neither lists these rows nor cascades to them.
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
@Table(name = "ANALISE_CUSTO_CEL_PROD")
public class AnaliseCustoCelProd {

    private Long identificador;
    /**
     * Held as Double, so an unset cost stays null instead of reading as 0.0.
     */
    private Double custoHoraInicial;
    private AnaliseCustoProd analiseCustoProd;
    private CelulaProdutiva celulaProdutiva;

    @Id
    @GeneratedValue
    @Column(name = "ID_ANALISE_CUSTO_CEL_PROD")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "CUSTO_HORA_INICIAL")
    public Double getCustoHoraInicial() {
        return custoHoraInicial;
    }

    public void setCustoHoraInicial(Double custoHoraInicial) {
        this.custoHoraInicial = custoHoraInicial;
    }

    /**
     * This side owns the foreign key, so the link is saved from this field alone.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ANALISE_CUSTO_PROD")
    public AnaliseCustoProd getAnaliseCustoProd() {
        return analiseCustoProd;
    }

    public void setAnaliseCustoProd(AnaliseCustoProd analiseCustoProd) {
        this.analiseCustoProd = analiseCustoProd;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CELULA_PRODUTIVA")
    public CelulaProdutiva getCelulaProdutiva() {
        return celulaProdutiva;
    }

    public void setCelulaProdutiva(CelulaProdutiva celulaProdutiva) {
        this.celulaProdutiva = celulaProdutiva;
    }
}
