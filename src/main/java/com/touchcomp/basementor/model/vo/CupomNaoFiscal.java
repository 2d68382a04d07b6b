/*
 * Maps a CUPOM_NAO_FISCAL row that ties a Cupom to a MovimentoBancario, both as lazy many-to-one
 * foreign keys owned by this table. Unlike CupomFiscal, nothing cascades from here, so the Cupom
 * and the bank movement must already be persistent when this row is flushed.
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
@Table(name = "CUPOM_NAO_FISCAL")
public class CupomNaoFiscal {

    private Long identificador;
    /**
     * Several rows may share one Cupom, as the many-to-one mapping allows.
     */
    private Cupom cupom;
    private MovimentoBancario movimentoBancario;

    @Id
    @GeneratedValue
    @Column(name = "ID_CUPOM_NAO_FISCAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CUPOM")
    public Cupom getCupom() {
        return cupom;
    }

    public void setCupom(Cupom cupom) {
        this.cupom = cupom;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MOVIMENTO_BANCARIO")
    public MovimentoBancario getMovimentoBancario() {
        return movimentoBancario;
    }

    public void setMovimentoBancario(MovimentoBancario movimentoBancario) {
        this.movimentoBancario = movimentoBancario;
    }
}
