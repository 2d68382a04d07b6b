/*
 * Maps PAGAMENTO_CUPOM_FISCAL rows, each tying a Cupom and a FormasPagCupomFiscal to an amount, a
 * CANCELADO column and a MovimentoBancario. Property access applies through the getter
 * annotations. Only the MovimentoBancario link cascades, so its lifecycle follows this payment
 * while the other references stay independent.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "PAGAMENTO_CUPOM_FISCAL")
public class PagamentoCupomFiscal {

    private Long identificador;
    private Cupom cupom;
    private MovimentoBancario movimentoBancario;
    private FormasPagCupomFiscal formasPagCupomFiscal;
    private Double valor;
    private Short cancelado;

    @Id
    @GeneratedValue
    @Column(name = "ID_PAGAMENTO_CUPOM_FISCAL")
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

    /**
     * CascadeType.ALL on a many-to-one means that persisting, merging, refreshing or removing this
     * payment does the same to its MovimentoBancario. Deleting the payment therefore also deletes
     * that movement.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_MOVIMENTO_BANCARIO")
    public MovimentoBancario getMovimentoBancario() {
        return movimentoBancario;
    }

    public void setMovimentoBancario(MovimentoBancario movimentoBancario) {
        this.movimentoBancario = movimentoBancario;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_FORMAS_PAG_CUPOM_FISCAL")
    public FormasPagCupomFiscal getFormasPagCupomFiscal() {
        return formasPagCupomFiscal;
    }

    public void setFormasPagCupomFiscal(FormasPagCupomFiscal formasPagCupomFiscal) {
        this.formasPagCupomFiscal = formasPagCupomFiscal;
    }

    /**
     * Boxed Double, so a missing amount is stored as NULL, not zero.
     */
    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    /**
     * Nullable Short column; this class defines no values for it and applies no check to it.
     */
    @Column(name = "CANCELADO")
    public Short getCancelado() {
        return cancelado;
    }

    public void setCancelado(Short cancelado) {
        this.cancelado = cancelado;
    }
}
