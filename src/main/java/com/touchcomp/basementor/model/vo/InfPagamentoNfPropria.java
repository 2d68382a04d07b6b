/*
 * Maps INF_PAGAMENTO_NF_PROPRIA, a payment entry for a NotaFiscalPropria that records a payment
 * condition, an installments string and a value, and owns a list of Titulo rows. Saving or
 * deleting the entry cascades to its titles, and a title removed from the list is deleted. Each
 * Titulo's infPagamentoNfPropria property writes the foreign key, so that property must be set
 * whenever a title is added.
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
@Table(name = "INF_PAGAMENTO_NF_PROPRIA")
public class InfPagamentoNfPropria {

    private Long identificador;
    /**
     * Initialised empty so titles can be added to a new payment entry before it is persisted.
     */
    private List<Titulo> titulos = new ArrayList<>();
    private NotaFiscalPropria notaFiscalPropria;
    private CondicoesPagamento condicoesPagamento;
    private String parcelas;
    private Double valor;

    @Id
    @GeneratedValue
    @Column(name = "ID_INF_PAGAMENTO_NF_PROPRIA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * mappedBy makes Titulo the owner, so adding to this list alone leaves the title's key unset;
     * cascade ALL plus orphanRemoval means list membership decides which titles survive a flush.
     */
    @OneToMany(mappedBy = "infPagamentoNfPropria", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<Titulo> getTitulos() {
        return titulos;
    }

    public void setTitulos(List<Titulo> titulos) {
        this.titulos = titulos;
    }

    /**
     * Owning lazy join on ID_NOTA_FISCAL_PROPRIA; this class has no cascade toward the invoice, so
     * the invoice is not saved along with the entry.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NOTA_FISCAL_PROPRIA")
    public NotaFiscalPropria getNotaFiscalPropria() {
        return notaFiscalPropria;
    }

    public void setNotaFiscalPropria(NotaFiscalPropria notaFiscalPropria) {
        this.notaFiscalPropria = notaFiscalPropria;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONDICOES_PAGAMENTO")
    public CondicoesPagamento getCondicoesPagamento() {
        return condicoesPagamento;
    }

    public void setCondicoesPagamento(CondicoesPagamento condicoesPagamento) {
        this.condicoesPagamento = condicoesPagamento;
    }

    /**
     * Stored as free text rather than a number, and nothing here checks it against the size of the
     * titulos list.
     */
    @Column(name = "PARCELAS")
    public String getParcelas() {
        return parcelas;
    }

    public void setParcelas(String parcelas) {
        this.parcelas = parcelas;
    }

    /**
     * A nullable Double; nothing in this class keeps it equal to the sum of the titles.
     */
    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }
}
