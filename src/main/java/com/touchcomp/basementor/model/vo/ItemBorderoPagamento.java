/*
 * JPA entity for one row of ITEM_BORDERO_PAGAMENTO that ties a BorderoPagamento to an
 * ItemLiberacaoTitulos, a Titulo and a ContaSalarioColaborador. It also holds the payment date,
 * the paid amount and the FinalidadeDoc, FinalidadeTed and FormaLancamentoCnab lookups. Every
 * association is a lazily fetched many-to-one that stores only a foreign key and is optional by
 * JPA default, so any of them can be null. No method checks which references are filled or relates
 * valorPago to the referenced title.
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
@Table(name = "ITEM_BORDERO_PAGAMENTO")
public class ItemBorderoPagamento {

    private Long identificador;
    private BorderoPagamento borderoPagamento;
    private ItemLiberacaoTitulos itemLiberacao;
    private Titulo titulo;
    private ContaSalarioColaborador contaBancaria;
    private Date dataPagamento;
    private FinalidadeDoc finalidadeDoc;
    private FinalidadeTed finalidadeTed;
    private FormaLancamentoCnab formaLancamento;
    private Double valorPago;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_BORDERO_PAGAMENTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * LAZY is a hint that lets the provider defer loading the BorderoPagamento until it is first
     * accessed. The same applies to every other many-to-one in this class.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_BORDERO_PAGAMENTO")
    public BorderoPagamento getBorderoPagamento() {
        return borderoPagamento;
    }

    public void setBorderoPagamento(BorderoPagamento borderoPagamento) {
        this.borderoPagamento = borderoPagamento;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_LIBERACAO_TITULOS")
    public ItemLiberacaoTitulos getItemLiberacao() {
        return itemLiberacao;
    }

    public void setItemLiberacao(ItemLiberacaoTitulos itemLiberacao) {
        this.itemLiberacao = itemLiberacao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TITULO")
    public Titulo getTitulo() {
        return titulo;
    }

    public void setTitulo(Titulo titulo) {
        this.titulo = titulo;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONTA_SALARIO_COLABORADOR")
    public ContaSalarioColaborador getContaBancaria() {
        return contaBancaria;
    }

    public void setContaBancaria(ContaSalarioColaborador contaBancaria) {
        this.contaBancaria = contaBancaria;
    }

    /**
     * TemporalType.DATE persists only the calendar date, so any time of day set on this Date is
     * not kept once the row is reloaded.
     */
    @Column(name = "DATA_PAGAMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataPagamento() {
        return dataPagamento;
    }

    public void setDataPagamento(Date dataPagamento) {
        this.dataPagamento = dataPagamento;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_FINALIDADE_DOC")
    public FinalidadeDoc getFinalidadeDoc() {
        return finalidadeDoc;
    }

    public void setFinalidadeDoc(FinalidadeDoc finalidadeDoc) {
        this.finalidadeDoc = finalidadeDoc;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_FINALIDADE_TED")
    public FinalidadeTed getFinalidadeTed() {
        return finalidadeTed;
    }

    public void setFinalidadeTed(FinalidadeTed finalidadeTed) {
        this.finalidadeTed = finalidadeTed;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_FORMA_LANCAMENTO")
    public FormaLancamentoCnab getFormaLancamento() {
        return formaLancamento;
    }

    public void setFormaLancamento(FormaLancamentoCnab formaLancamento) {
        this.formaLancamento = formaLancamento;
    }

    /**
     * valorPago is a Double wrapper and stays null until it is set. Unboxing it in arithmetic, for
     * example valorPago + 0.0 on an unset item, throws NullPointerException.
     */
    @Column(name = "VALOR_PAGO")
    public Double getValorPago() {
        return valorPago;
    }

    public void setValorPago(Double valorPago) {
        this.valorPago = valorPago;
    }
}
