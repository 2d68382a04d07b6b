/*
 * Maps VERBA_VENDA_REP_ITEM, one amount per row, tied lazily to a Representante; several items may
 * point at the same Representante.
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
@Table(name = "VERBA_VENDA_REP_ITEM")
public class VerbaVendaRepItem {

    private Long identificador;
    private Representante representante;
    /**
     * A nullable Double; the class neither sums items nor checks the sign, so negative amounts are
     * stored as given.
     */
    private Double valor;

    @Id
    @GeneratedValue
    @Column(name = "ID_VERBA_VENDA_REP_ITEM")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazy, so it is fetched on first read, which needs an open session.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_REPRESENTANTE")
    public Representante getRepresentante() {
        return representante;
    }

    public void setRepresentante(Representante representante) {
        this.representante = representante;
    }

    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }
}
