/*
 * Maps table BORDER_CHEQUE_TERCEI_MOV_BANCAR, where each row ties one ChequeTerceiros to the
 * BorderoChequesTerceiros that lists it and to a MovimentoBancario credit entry. This class owns
 * the foreign key behind BorderoChequesTerceiros.chequesTerceirosMovBancarios, because that
 * collection is mappedBy this class's borderoChequesTerceiros property.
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
@Table(name = "BORDER_CHEQUE_TERCEI_MOV_BANCAR")
public class BorderoChequeTerceirosMovBancario {

    private Long identificador;
    private ChequeTerceiros chequeTerceiros;
    private BorderoChequesTerceiros borderoChequesTerceiros;
    private MovimentoBancario movimentoBancarioCredito;

    /**
     * The table and key column names are abbreviated and must match the schema exactly, since the
     * provider derives nothing from the property name here.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_BORDE_CHEQU_TERCE_MOV_BANCAR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CHEQUE_TERCEIROS")
    public ChequeTerceiros getChequeTerceiros() {
        return chequeTerceiros;
    }

    public void setChequeTerceiros(ChequeTerceiros chequeTerceiros) {
        this.chequeTerceiros = chequeTerceiros;
    }

    /**
     * Set this reference whenever a row is added to the parent's list. JPA writes
     * ID_BORDERO_CHEQUES_TERCEIROS only from this side, so a row added to the list alone is saved
     * with a null foreign key.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_BORDERO_CHEQUES_TERCEIROS")
    public BorderoChequesTerceiros getBorderoChequesTerceiros() {
        return borderoChequesTerceiros;
    }

    public void setBorderoChequesTerceiros(BorderoChequesTerceiros borderoChequesTerceiros) {
        this.borderoChequesTerceiros = borderoChequesTerceiros;
    }

    /**
     * This reference is lazy and has no cascade, so any MovimentoBancario assigned here must
     * already be persistent when the row is flushed.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MOVIMENTO_BANCARIO_CREDITO")
    public MovimentoBancario getMovimentoBancarioCredito() {
        return movimentoBancarioCredito;
    }

    public void setMovimentoBancarioCredito(MovimentoBancario movimentoBancarioCredito) {
        this.movimentoBancarioCredito = movimentoBancarioCredito;
    }
}
