/*
 * Maps INF_PAGAMENTO_NF_TERCEIROS, the payment entry for a NotaFiscalTerceiros, with a payment
 * condition, an installments string, a value and a cascaded list of Titulo rows. It mirrors
 * InfPagamentoNfPropria and InfPagamentoPedido but is keyed to a third-party invoice. Titles are
 * written through their infPagamentoNfTerceiros back reference, and removing one from the list
 * deletes it at flush.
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
@Table(name = "INF_PAGAMENTO_NF_TERCEIROS")
public class InfPagamentoNfTerceiros {

    private Long identificador;
    private NotaFiscalTerceiros notaFiscalTerceiros;
    /**
     * An empty list from construction, so new entries never expose a null collection unless
     * setTitulos(null) is called.
     */
    private List<Titulo> titulos = new ArrayList<>();
    private CondicoesPagamento condicoesPagamento;
    private String parcelas;
    private Double valor;

    @Id
    @GeneratedValue
    @Column(name = "ID_INF_PAGAMENTO_NF_TERCEIROS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This side owns ID_NOTA_FISCAL_TERCEIROS and is fetched lazily on first access, so reading it
     * outside an open persistence context can fail.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NOTA_FISCAL_TERCEIROS")
    public NotaFiscalTerceiros getNotaFiscalTerceiros() {
        return notaFiscalTerceiros;
    }

    public void setNotaFiscalTerceiros(NotaFiscalTerceiros notaFiscalTerceiros) {
        this.notaFiscalTerceiros = notaFiscalTerceiros;
    }

    /**
     * Inverse side of the relationship with cascade ALL and orphan removal: persist and remove
     * flow to the titles, but the foreign key comes only from each Titulo's
     * infPagamentoNfTerceiros.
     */
    @OneToMany(mappedBy = "infPagamentoNfTerceiros", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<Titulo> getTitulos() {
        return titulos;
    }

    public void setTitulos(List<Titulo> titulos) {
        this.titulos = titulos;
    }

    /**
     * The same ID_CONDICOES_PAGAMENTO column name as in the other payment entities, but in this
     * entity's own table; it is not cascaded.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONDICOES_PAGAMENTO")
    public CondicoesPagamento getCondicoesPagamento() {
        return condicoesPagamento;
    }

    public void setCondicoesPagamento(CondicoesPagamento condicoesPagamento) {
        this.condicoesPagamento = condicoesPagamento;
    }

    /**
     * Free-text installments description, so no numeric check or parse happens here.
     */
    @Column(name = "PARCELAS")
    public String getParcelas() {
        return parcelas;
    }

    public void setParcelas(String parcelas) {
        this.parcelas = parcelas;
    }

    /**
     * Nullable floating-point amount, set independently of the linked titles.
     */
    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }
}
