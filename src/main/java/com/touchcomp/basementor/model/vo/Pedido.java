/*
 * Maps the PEDIDO table: a header with dates, company, status, transport, payment terms and total,
 * plus three child lists. ItemPedido and InfPagamentoPedido rows cascade every operation and are
 * removed when dropped from their lists. Expedicao rows are only read through their list and are
 * neither saved nor deleted with the order. Every many-to-one reference loads lazily, and one of
 * them, pedidoBonificacaoBrinde, points to another Pedido. The annotations sit on the getters, so
 * JPA accesses state through these accessors.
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
@Table(name = "PEDIDO")
public class Pedido {

    private Long identificador;
    /**
     * Child lists start empty, not null; each child owns the foreign key through its pedido
     * property, so set that when adding one.
     */
    private List<ItemPedido> itemPedido = new ArrayList<>();
    private UnidadeFatCliente unidadeFatCliente;
    private Transportador transportador;
    private Date dataPrevisaoSaida;
    private Date dataEmissao;
    private Empresa empresa;
    private SituacaoPedidos situacaoPedido;
    private Date dataPrevisaoFat;
    private List<InfPagamentoPedido> infPagamentoPedido = new ArrayList<>();
    /**
     * Boxed Double, so a missing total is null; nothing in this class recalculates it from the
     * items.
     */
    private Double valorTotal;
    private CondicoesPagamento condicoesPagamento;
    /**
     * Persisted in the PARCELAS column, separate from the condicoesPagamento reference.
     */
    private String condPagMut;
    private List<Expedicao> expedicao = new ArrayList<>();
    private Pedido pedidoBonificacaoBrinde;
    private Usuario usuarioUltMod;
    private CotacaoVendas cotacaoVendas;
    private CentroEstoque centroEstoqueReserva;

    @Id
    @GeneratedValue
    @Column(name = "ID_PEDIDO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Cascade ALL with orphan removal: persisting or deleting the order does the same to its
     * items, and removing an item from the list deletes its row at flush.
     */
    @OneToMany(mappedBy = "pedido", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemPedido> getItemPedido() {
        return itemPedido;
    }

    /**
     * Replaces the list object itself; the cascade and orphan rules then act on the new list.
     */
    public void setItemPedido(List<ItemPedido> itemPedido) {
        this.itemPedido = itemPedido;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_UNIDADE_FAT_CLIENTE")
    public UnidadeFatCliente getUnidadeFatCliente() {
        return unidadeFatCliente;
    }

    public void setUnidadeFatCliente(UnidadeFatCliente unidadeFatCliente) {
        this.unidadeFatCliente = unidadeFatCliente;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TRANSPORTADOR")
    public Transportador getTransportador() {
        return transportador;
    }

    public void setTransportador(Transportador transportador) {
        this.transportador = transportador;
    }

    /**
     * TemporalType.DATE stores only the day, so the time part of the Date is not saved; for
     * example, 14:30 on a given day reads back as that day alone.
     */
    @Column(name = "DATA_PREVISAO_SAIDA")
    @Temporal(TemporalType.DATE)
    public Date getDataPrevisaoSaida() {
        return dataPrevisaoSaida;
    }

    public void setDataPrevisaoSaida(Date dataPrevisaoSaida) {
        this.dataPrevisaoSaida = dataPrevisaoSaida;
    }

    @Column(name = "DATA_EMISSAO")
    @Temporal(TemporalType.DATE)
    public Date getDataEmissao() {
        return dataEmissao;
    }

    public void setDataEmissao(Date dataEmissao) {
        this.dataEmissao = dataEmissao;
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
    @JoinColumn(name = "ID_SITUACAO_PEDIDOS")
    public SituacaoPedidos getSituacaoPedido() {
        return situacaoPedido;
    }

    public void setSituacaoPedido(SituacaoPedidos situacaoPedido) {
        this.situacaoPedido = situacaoPedido;
    }

    @Column(name = "DATA_PREVISAO_FAT")
    @Temporal(TemporalType.DATE)
    public Date getDataPrevisaoFat() {
        return dataPrevisaoFat;
    }

    public void setDataPrevisaoFat(Date dataPrevisaoFat) {
        this.dataPrevisaoFat = dataPrevisaoFat;
    }

    @OneToMany(mappedBy = "pedido", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<InfPagamentoPedido> getInfPagamentoPedido() {
        return infPagamentoPedido;
    }

    public void setInfPagamentoPedido(List<InfPagamentoPedido> infPagamentoPedido) {
        this.infPagamentoPedido = infPagamentoPedido;
    }

    @Column(name = "VALOR_TOTAL")
    public Double getValorTotal() {
        return valorTotal;
    }

    public void setValorTotal(Double valorTotal) {
        this.valorTotal = valorTotal;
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
    public String getCondPagMut() {
        return condPagMut;
    }

    public void setCondPagMut(String condPagMut) {
        this.condPagMut = condPagMut;
    }

    /**
     * No cascade and no orphan removal: adding or removing an Expedicao here changes neither its
     * row nor its link, so the change must be made on the Expedicao side and saved there.
     */
    @OneToMany(mappedBy = "pedido")
    public List<Expedicao> getExpedicao() {
        return expedicao;
    }

    public void setExpedicao(List<Expedicao> expedicao) {
        this.expedicao = expedicao;
    }

    /**
     * Self-reference to another PEDIDO row; being lazy, it does not load the linked order until it
     * is accessed.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PEDIDO_BONIFICACAO_BRINDE")
    public Pedido getPedidoBonificacaoBrinde() {
        return pedidoBonificacaoBrinde;
    }

    public void setPedidoBonificacaoBrinde(Pedido pedidoBonificacaoBrinde) {
        this.pedidoBonificacaoBrinde = pedidoBonificacaoBrinde;
    }

    /**
     * Holds whatever the caller last set; nothing in this class updates it on change.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_USUARIO_ULT_MOD")
    public Usuario getUsuarioUltMod() {
        return usuarioUltMod;
    }

    public void setUsuarioUltMod(Usuario usuarioUltMod) {
        this.usuarioUltMod = usuarioUltMod;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COTACAO_VENDAS")
    public CotacaoVendas getCotacaoVendas() {
        return cotacaoVendas;
    }

    public void setCotacaoVendas(CotacaoVendas cotacaoVendas) {
        this.cotacaoVendas = cotacaoVendas;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_ESTOQUE_RESERVA")
    public CentroEstoque getCentroEstoqueReserva() {
        return centroEstoqueReserva;
    }

    public void setCentroEstoqueReserva(CentroEstoque centroEstoqueReserva) {
        this.centroEstoqueReserva = centroEstoqueReserva;
    }
}
