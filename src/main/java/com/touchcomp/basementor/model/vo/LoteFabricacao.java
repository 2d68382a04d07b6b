/*
 * Entity for LOTE_FABRICACAO describing one lot of a lazily loaded Produto by its lot code,
 * manufacture date and expiry date. Several lots can reference the same Produto. Nothing in this
 * class stops two lots of one product from sharing a code, or checks that expiry follows
 * manufacture.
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
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

@Entity
@Table(name = "LOTE_FABRICACAO")
public class LoteFabricacao {

    private Long identificador;
    private String loteFabricacao;
    private Date dataFabricacao;
    private Date dataValidade;
    private Produto produto;

    @Id
    @GeneratedValue
    @Column(name = "ID_LOTE_FABRICACAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The property and column share the class's name, and the code column gets the default length
     * of 255.
     */
    @Column(name = "LOTE_FABRICACAO")
    public String getLoteFabricacao() {
        return loteFabricacao;
    }

    public void setLoteFabricacao(String loteFabricacao) {
        this.loteFabricacao = loteFabricacao;
    }

    /**
     * DATE columns store the day only, dropping any time carried by the given Date.
     */
    @Column(name = "DATA_FABRICACAO")
    @Temporal(TemporalType.DATE)
    public Date getDataFabricacao() {
        return dataFabricacao;
    }

    public void setDataFabricacao(Date dataFabricacao) {
        this.dataFabricacao = dataFabricacao;
    }

    @Column(name = "DATA_VALIDADE")
    @Temporal(TemporalType.DATE)
    public Date getDataValidade() {
        return dataValidade;
    }

    public void setDataValidade(Date dataValidade) {
        this.dataValidade = dataValidade;
    }

    /**
     * The lazy product link means reading the product's fields needs an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PRODUTO")
    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }
}
