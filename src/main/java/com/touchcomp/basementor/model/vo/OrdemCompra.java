/*
 * Purchase order entity for ORDEM_COMPRA. It holds a header (supplier billing unit, dates,
 * carrier, user, payment terms, company, classification) and owns three child collections through
 * cascade: items, e-mails and titles. Mapping is on the getters, so the provider uses property
 * access and calls these setters when loading. Each collection is mappedBy ordemCompra on the
 * child, so saving the order stores the link only for children that point back to it.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.Date;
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "ORDEM_COMPRA")
public class OrdemCompra {

    private Long identificador;
    /**
     * Starts as an empty list, so a new order can take items before any setter runs. A loaded
     * order gets the provider's collection through the setter instead.
     */
    private List<ItemOrdemCompra> itemOrdemCompra = new ArrayList<>();
    private UnidadeFatFornecedor unidadeFatFornecedor;
    private Date dataEmissao;
    private Date dataPrevChegada;
    private Date dataPrevFaturamento;
    private List<EmailsOrdemCompra> emailsOrdemCompra = new ArrayList<>();
    private List<Titulo> titulos = new ArrayList<>();
    private Transportador transportador;
    private Usuario usuario;
    private CondicoesPagamento condicoesPagamento;
    /**
     * Installment description stored as plain text. Nothing here parses it or checks it against
     * condicoesPagamento.
     */
    private String parcelas;
    private Empresa empresa;
    private ClassificacaoOrdemCompra classificacaoOC;
    /**
     * Stored total, not computed from the items. It changes only when setValorTotal is called, so
     * it can differ from the sum of itemOrdemCompra.
     */
    private Double valorTotal;

    @Id
    @GeneratedValue
    @Column(name = "ID_ORDEM_COMPRA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * cascade ALL passes persist, merge and remove on to each item, and orphanRemoval deletes an
     * item once it is taken out of this list. For example, removing one of three items and
     * flushing deletes that item's row and leaves two.
     */
    @OneToMany(mappedBy = "ordemCompra", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemOrdemCompra> getItemOrdemCompra() {
        return itemOrdemCompra;
    }

    /**
     * The list given here becomes the managed collection, and orphan removal then works on it.
     * Later removals must therefore be made on the list this getter returns.
     */
    public void setItemOrdemCompra(List<ItemOrdemCompra> itemOrdemCompra) {
        this.itemOrdemCompra = itemOrdemCompra;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_UNIDADE_FAT_FORNECEDOR")
    public UnidadeFatFornecedor getUnidadeFatFornecedor() {
        return unidadeFatFornecedor;
    }

    public void setUnidadeFatFornecedor(UnidadeFatFornecedor unidadeFatFornecedor) {
        this.unidadeFatFornecedor = unidadeFatFornecedor;
    }

    /**
     * TemporalType.DATE keeps only the calendar date, so any time of day in the Date is lost on
     * save. The same holds for both forecast dates below.
     */
    @Column(name = "DATA_EMISSAO")
    @Temporal(TemporalType.DATE)
    public Date getDataEmissao() {
        return dataEmissao;
    }

    public void setDataEmissao(Date dataEmissao) {
        this.dataEmissao = dataEmissao;
    }

    @Column(name = "DATA_PREV_CHEGADA")
    @Temporal(TemporalType.DATE)
    public Date getDataPrevChegada() {
        return dataPrevChegada;
    }

    public void setDataPrevChegada(Date dataPrevChegada) {
        this.dataPrevChegada = dataPrevChegada;
    }

    @Column(name = "DATA_PREV_FATURAMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataPrevFaturamento() {
        return dataPrevFaturamento;
    }

    public void setDataPrevFaturamento(Date dataPrevFaturamento) {
        this.dataPrevFaturamento = dataPrevFaturamento;
    }

    /**
     * Same ownership as the items: e-mails are saved and deleted with the order, and dropped when
     * removed from the list.
     */
    @OneToMany(mappedBy = "ordemCompra", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<EmailsOrdemCompra> getEmailsOrdemCompra() {
        return emailsOrdemCompra;
    }

    public void setEmailsOrdemCompra(List<EmailsOrdemCompra> emailsOrdemCompra) {
        this.emailsOrdemCompra = emailsOrdemCompra;
    }

    /**
     * Titles are cascaded the same way, so deleting the order also deletes every Titulo still in
     * this list.
     */
    @OneToMany(mappedBy = "ordemCompra", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<Titulo> getTitulos() {
        return titulos;
    }

    public void setTitulos(List<Titulo> titulos) {
        this.titulos = titulos;
    }

    /**
     * Lazy references like this one are fetched on first access and are null when their join
     * column is empty.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TRANSPORTADOR")
    public Transportador getTransportador() {
        return transportador;
    }

    public void setTransportador(Transportador transportador) {
        this.transportador = transportador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_USUARIO")
    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONDICOES_PAGAMENTO")
    public CondicoesPagamento getCondicoesPagamento() {
        return condicoesPagamento;
    }

    public void setCondicoesPagamento(CondicoesPagamento condicoesPagamento) {
        this.condicoesPagamento = condicoesPagamento;
    }

    @Column(name = "PARCELAS")
    public String getParcelas() {
        return parcelas;
    }

    public void setParcelas(String parcelas) {
        this.parcelas = parcelas;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CLASSIFICACAO_ORDEM_COMPRA")
    public ClassificacaoOrdemCompra getClassificacaoOC() {
        return classificacaoOC;
    }

    public void setClassificacaoOC(ClassificacaoOrdemCompra classificacaoOC) {
        this.classificacaoOC = classificacaoOC;
    }

    /**
     * Double total. It is null when never set, and values such as 0.1 carry binary rounding.
     */
    @Column(name = "VALOR_TOTAL")
    public Double getValorTotal() {
        return valorTotal;
    }

    public void setValorTotal(Double valorTotal) {
        this.valorTotal = valorTotal;
    }
}
