/*
 * Maps TABELA_PRECO_PROMO_CUPOM as an entity with a generated id and a date range.
 * TabelaPrecoPromoCupomItem rows point to it, but no collection of them is kept here. Nothing
 * checks that dataInicial comes before dataFinal.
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

@Entity
@Table(name = "TABELA_PRECO_PROMO_CUPOM")
public class TabelaPrecoPromoCupom {

    private Long identificador;
    private Date dataFinal;
    private Date dataInicial;

    @Id
    @GeneratedValue
    @Column(name = "ID_TABELA_PRECO_PROMO_CUPOM")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * TemporalType.DATE stores only the calendar day. Any time of day set on the Date is lost, and
     * values read back carry midnight.
     */
    @Column(name = "DATA_FINAL")
    @Temporal(TemporalType.DATE)
    public Date getDataFinal() {
        return dataFinal;
    }

    public void setDataFinal(Date dataFinal) {
        this.dataFinal = dataFinal;
    }

    @Column(name = "DATA_INICIAL")
    @Temporal(TemporalType.DATE)
    public Date getDataInicial() {
        return dataInicial;
    }

    public void setDataInicial(Date dataInicial) {
        this.dataInicial = dataInicial;
    }
}
