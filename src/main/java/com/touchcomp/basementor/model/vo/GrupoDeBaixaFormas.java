/*
 * Maps one entry of a GrupoDeBaixa: Short codes for payment form and grouping, lazy links to two
 * value accounts, a card payment form, a bordero and a LoteContabil, plus four child lists. Two
 * lists hold BaixaTitulo rows through separate foreign keys, and two hold ChequeTerceiros through
 * separate keys. Only the BaixaTitulo lists and the LoteContabil receive cascaded entity
 * operations; the cheque lists do not, so cheques must be persisted on their own. The parent link
 * goes through ID_GRUPO_DE_BAIXA, which GrupoDeBaixa's list is mapped by.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "GRUPO_DE_BAIXA_FORMAS")
public class GrupoDeBaixaFormas {

    private Long identificador;
    /**
     * This list is owned from this side: the provider writes this entity's id into
     * ID_GRUPO_BAIXA_FORMAS_ANTEC on each listed BaixaTitulo, with no need for a back-reference on
     * the child.
     */
    private List<BaixaTitulo> baixaTitulosAntecipados = new ArrayList<>();
    /**
     * This list is filled through BaixaTitulo.grupoDeBaixaFormas, which owns its key. Because the
     * two BaixaTitulo lists use different columns, membership in one does not affect the other.
     */
    private List<BaixaTitulo> baixaTitulo = new ArrayList<>();
    private GrupoDeBaixa grupoDeBaixa;
    private Short formaPagamento;
    private Short agrupamento;
    private ContaValores contaValor;
    /**
     * This account is joined through its own column, separate from contaValor, so the two may
     * point to different ContaValores rows or to the same one.
     */
    private ContaValores contaValorTroco;
    private FormasPagCupomFiscal formaPagamentoCartao;
    private BorderoTitulos borderoTitulos;
    private LoteContabil loteContabil;
    private List<ChequeTerceiros> chequeTerceirosPag = new ArrayList<>();
    private List<ChequeTerceiros> chequeTerceirosRec = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_GRUPO_DE_BAIXA_FORMAS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "ID_GRUPO_BAIXA_FORMAS_ANTEC")
    public List<BaixaTitulo> getBaixaTitulosAntecipados() {
        return baixaTitulosAntecipados;
    }

    public void setBaixaTitulosAntecipados(List<BaixaTitulo> baixaTitulosAntecipados) {
        this.baixaTitulosAntecipados = baixaTitulosAntecipados;
    }

    @OneToMany(mappedBy = "grupoDeBaixaFormas", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<BaixaTitulo> getBaixaTitulo() {
        return baixaTitulo;
    }

    public void setBaixaTitulo(List<BaixaTitulo> baixaTitulo) {
        this.baixaTitulo = baixaTitulo;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRUPO_DE_BAIXA")
    public GrupoDeBaixa getGrupoDeBaixa() {
        return grupoDeBaixa;
    }

    public void setGrupoDeBaixa(GrupoDeBaixa grupoDeBaixa) {
        this.grupoDeBaixa = grupoDeBaixa;
    }

    @Column(name = "FORMA_PAGAMENTO")
    public Short getFormaPagamento() {
        return formaPagamento;
    }

    public void setFormaPagamento(Short formaPagamento) {
        this.formaPagamento = formaPagamento;
    }

    @Column(name = "AGRUPAMENTO")
    public Short getAgrupamento() {
        return agrupamento;
    }

    public void setAgrupamento(Short agrupamento) {
        this.agrupamento = agrupamento;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONTA_VALOR")
    public ContaValores getContaValor() {
        return contaValor;
    }

    public void setContaValor(ContaValores contaValor) {
        this.contaValor = contaValor;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONTA_VALOR_TROCO")
    public ContaValores getContaValorTroco() {
        return contaValorTroco;
    }

    public void setContaValorTroco(ContaValores contaValorTroco) {
        this.contaValorTroco = contaValorTroco;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_FORMA_PAGAMENTO_CARTAO")
    public FormasPagCupomFiscal getFormaPagamentoCartao() {
        return formaPagamentoCartao;
    }

    public void setFormaPagamentoCartao(FormasPagCupomFiscal formaPagamentoCartao) {
        this.formaPagamentoCartao = formaPagamentoCartao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_BORDERO_TITULOS")
    public BorderoTitulos getBorderoTitulos() {
        return borderoTitulos;
    }

    public void setBorderoTitulos(BorderoTitulos borderoTitulos) {
        this.borderoTitulos = borderoTitulos;
    }

    /**
     * With CascadeType.ALL, persist, merge, remove, refresh and detach on this entity also reach
     * the linked LoteContabil, so removing this row removes that lote as well.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_LOTE_CONTABIL")
    public LoteContabil getLoteContabil() {
        return loteContabil;
    }

    public void setLoteContabil(LoteContabil loteContabil) {
        this.loteContabil = loteContabil;
    }

    /**
     * This is the inverse side with no cascade. A cheque joins this list only when its
     * grupoDeBaixaFormasPag is set and the cheque itself is saved.
     */
    @OneToMany(mappedBy = "grupoDeBaixaFormasPag")
    public List<ChequeTerceiros> getChequeTerceirosPag() {
        return chequeTerceirosPag;
    }

    public void setChequeTerceirosPag(List<ChequeTerceiros> chequeTerceirosPag) {
        this.chequeTerceirosPag = chequeTerceirosPag;
    }

    /**
     * There is no mappedBy and no cascade, so this side writes ID_GRUPO_BAIXA_FORMAS_REC on each
     * listed cheque. Each of those cheques must already be managed when this entity is flushed.
     */
    @OneToMany
    @JoinColumn(name = "ID_GRUPO_BAIXA_FORMAS_REC")
    public List<ChequeTerceiros> getChequeTerceirosRec() {
        return chequeTerceirosRec;
    }

    public void setChequeTerceirosRec(List<ChequeTerceiros> chequeTerceirosRec) {
        this.chequeTerceirosRec = chequeTerceirosRec;
    }
}
