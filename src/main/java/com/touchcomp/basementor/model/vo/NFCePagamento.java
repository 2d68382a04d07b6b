/*
 * Maps one row of table NFCE_PAGAMENTO. It is linked through ID_NFCE to its NFCe and through three
 * more foreign keys to MeioPagamento, TipoPagamentoNFe and CondicoesPagamento, and it carries an
 * amount, a change amount and a Short setting. Annotations on the getters select property access,
 * so the provider calls these accessors when it loads and flushes.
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
@Table(name = "NFCE_PAGAMENTO")
public class NFCePagamento {

    private Long identificador;
    private NFCe nfce;
    private Double valor;
    private Double valorTroco;
    private MeioPagamento meioPagamento;
    private TipoPagamentoNFe tipoPagamentoNFe;
    private CondicoesPagamento condicoesPagamento;
    private Short permitirTEF;

    @Id
    @GeneratedValue
    @Column(name = "ID_NFCE_PAGAMENTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This side owns column ID_NFCE. LAZY means the NFCe may be a proxy that loads on first
     * access, which needs an open persistence context at that moment. No cascade is set, so the
     * NFCe must already be persisted or managed when this row is saved.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NFCE")
    public NFCe getNfce() {
        return nfce;
    }

    public void setNfce(NFCe nfce) {
        this.nfce = nfce;
    }

    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    /**
     * Stored independently of valor; nothing here relates the two, so any rule tying change to
     * amount is enforced elsewhere.
     */
    @Column(name = "VALOR_TROCO")
    public Double getValorTroco() {
        return valorTroco;
    }

    public void setValorTroco(Double valorTroco) {
        this.valorTroco = valorTroco;
    }

    /**
     * Lazy and uncascaded like the two links below: each referenced row must exist before this one
     * is saved.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MEIO_PAGAMENTO")
    public MeioPagamento getMeioPagamento() {
        return meioPagamento;
    }

    public void setMeioPagamento(MeioPagamento meioPagamento) {
        this.meioPagamento = meioPagamento;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_PAGAMENTO_NFE")
    public TipoPagamentoNFe getTipoPagamentoNFe() {
        return tipoPagamentoNFe;
    }

    public void setTipoPagamentoNFe(TipoPagamentoNFe tipoPagamentoNFe) {
        this.tipoPagamentoNFe = tipoPagamentoNFe;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONDICOES_PAGAMENTO")
    public CondicoesPagamento getCondicoesPagamento() {
        return condicoesPagamento;
    }

    public void setCondicoesPagamento(CondicoesPagamento condicoesPagamento) {
        this.condicoesPagamento = condicoesPagamento;
    }

    @Column(name = "PERMITIR_TEF")
    public Short getPermitirTEF() {
        return permitirTEF;
    }

    public void setPermitirTEF(Short permitirTEF) {
        this.permitirTEF = permitirTEF;
    }
}
