/*
 * Persists one RPA receipt generation: the amount, the payment date and the payroll period, tied
 * to a Colaborador, an ItemMovimentoFolha and a TipoCalculoEvento. Every association is a lazy
 * many-to-one, so only the foreign keys are read with the row. The related rows are loaded when
 * first used. Nothing here validates or derives values; each accessor stores or returns exactly
 * what was set.
 */
package com.touchcomp.basementor.model.vo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "GERACAO_RECIBO_RPA")
public class GeracaoReciboRpa {

    private Long identificador;
    /**
     * Every column uses a wrapper type, so an empty column reads as null, not zero, and must be
     * checked before unboxing.
     */
    private Short lancado;
    private ItemMovimentoFolha itemFolhaAutonomo;
    private TipoCalculoEvento tipoCalculoEvento;
    private Double valorRpa;
    private Date dataPagamento;
    private Date periodoFolha;
    private Colaborador colaborador;

    @Id
    @GeneratedValue
    @Column(name = "ID_GERACAO_RECIBO_RPA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "LANCADO")
    public Short getLancado() {
        return lancado;
    }

    public void setLancado(Short lancado) {
        this.lancado = lancado;
    }

    /**
     * ID_ITEM_FOLHA_AUTONOMO points at ItemMovimentoFolha; queries must use the property name
     * itemFolhaAutonomo, not the target type's name.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_FOLHA_AUTONOMO")
    public ItemMovimentoFolha getItemFolhaAutonomo() {
        return itemFolhaAutonomo;
    }

    public void setItemFolhaAutonomo(ItemMovimentoFolha itemFolhaAutonomo) {
        this.itemFolhaAutonomo = itemFolhaAutonomo;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_CALCULO_EVENTO")
    public TipoCalculoEvento getTipoCalculoEvento() {
        return tipoCalculoEvento;
    }

    public void setTipoCalculoEvento(TipoCalculoEvento tipoCalculoEvento) {
        this.tipoCalculoEvento = tipoCalculoEvento;
    }

    /**
     * The amount is kept as a Double with no rounding applied here.
     */
    @Column(name = "VALOR_RPA")
    public Double getValorRpa() {
        return valorRpa;
    }

    public void setValorRpa(Double valorRpa) {
        this.valorRpa = valorRpa;
    }

    /**
     * With the DATE temporal type, any time of day on the Date is dropped when stored.
     */
    @Column(name = "DATA_PAGAMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataPagamento() {
        return dataPagamento;
    }

    public void setDataPagamento(Date dataPagamento) {
        this.dataPagamento = dataPagamento;
    }

    /**
     * The period is also saved as a calendar day only, so two Dates in the same day compare equal
     * once reloaded.
     */
    @Column(name = "PERIODO_FOLHA")
    @Temporal(TemporalType.DATE)
    public Date getPeriodoFolha() {
        return periodoFolha;
    }

    public void setPeriodoFolha(Date periodoFolha) {
        this.periodoFolha = periodoFolha;
    }

    /**
     * The Colaborador is lazy; only ID_COLABORADOR is read until the reference is used.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COLABORADOR")
    public Colaborador getColaborador() {
        return colaborador;
    }

    public void setColaborador(Colaborador colaborador) {
        this.colaborador = colaborador;
    }
}
