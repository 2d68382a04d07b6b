/*
 * Maps OPCOES_FATURAMENTO, a billing settings row for one Empresa. It holds several Short values,
 * one free-text String, and lazy many-to-one links to SituacaoPedidos, Moeda,
 * SituacaoCotacaoVendas and ConfValidacaoPedidos. Access goes through the annotated getters, so
 * the private fields carry no mapping, and a new property needs its annotations on its getter.
 * Each reference is fetched on first access, so reading one after the persistence context has
 * closed may fail.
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
@Table(name = "OPCOES_FATURAMENTO")
public class OpcoesFaturamento {

    private Long identificador;
    /**
     * Every Short setting here is a nullable wrapper with no range checked. A NULL column gives
     * null, and unboxing that null to a short throws NullPointerException.
     */
    private Short tipoCalculoST;
    private Short usarCategoriaST;
    private Short versaoNFe;
    /**
     * Its column is NAO_EXIBIR_MSG_CONV_ITEM_NOTA, whose spelling differs from the property name.
     * Renaming the property leaves the column unchanged, and native SQL must use the column name
     * as written.
     */
    private Short naoExibirMensagemConversaoItemNota;
    private String obsLoteFabItemNota;
    /**
     * Three fields point at SituacaoPedidos through three distinct columns:
     * ID_SITUACAO_PED_DESACOPLAR, ID_SITUACAO_PEDIDOS_FAT and ID_SITUACAO_PEDIDOS_CANC. Each can
     * name a different row, or the same one.
     */
    private SituacaoPedidos situacaoPedDesacoplar;
    private Empresa empresa;
    private SituacaoPedidos situacaoPedidosFat;
    private SituacaoPedidos situacaoPedidosCanc;
    private Short tipoTabelaPreco;
    private Short permitirMultiplasComissoes;
    private Moeda moeda;
    private Short arredondarVlrItem;
    private Short usarValorOriginalItemPedido;
    private SituacaoCotacaoVendas situacaoCotVendasPedido;
    private ConfValidacaoPedidos confValidacaoPedidos;

    @Id
    @GeneratedValue
    @Column(name = "ID_OPCOES_FATURAMENTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "TIPO_CALCULO_ST")
    public Short getTipoCalculoST() {
        return tipoCalculoST;
    }

    public void setTipoCalculoST(Short tipoCalculoST) {
        this.tipoCalculoST = tipoCalculoST;
    }

    @Column(name = "USAR_CATEGORIA_ST")
    public Short getUsarCategoriaST() {
        return usarCategoriaST;
    }

    public void setUsarCategoriaST(Short usarCategoriaST) {
        this.usarCategoriaST = usarCategoriaST;
    }

    /**
     * Held as a Short rather than text, and this class does not restrict which numbers are stored.
     */
    @Column(name = "VERSAO_NFE")
    public Short getVersaoNFe() {
        return versaoNFe;
    }

    public void setVersaoNFe(Short versaoNFe) {
        this.versaoNFe = versaoNFe;
    }

    @Column(name = "NAO_EXIBIR_MSG_CONV_ITEM_NOTA")
    public Short getNaoExibirMensagemConversaoItemNota() {
        return naoExibirMensagemConversaoItemNota;
    }

    public void setNaoExibirMensagemConversaoItemNota(Short naoExibirMensagemConversaoItemNota) {
        this.naoExibirMensagemConversaoItemNota = naoExibirMensagemConversaoItemNota;
    }

    @Column(name = "OBS_LOTE_FAB_ITEM_NOTA")
    public String getObsLoteFabItemNota() {
        return obsLoteFabItemNota;
    }

    public void setObsLoteFabItemNota(String obsLoteFabItemNota) {
        this.obsLoteFabItemNota = obsLoteFabItemNota;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SITUACAO_PED_DESACOPLAR")
    public SituacaoPedidos getSituacaoPedDesacoplar() {
        return situacaoPedDesacoplar;
    }

    public void setSituacaoPedDesacoplar(SituacaoPedidos situacaoPedDesacoplar) {
        this.situacaoPedDesacoplar = situacaoPedDesacoplar;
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
    @JoinColumn(name = "ID_SITUACAO_PEDIDOS_FAT")
    public SituacaoPedidos getSituacaoPedidosFat() {
        return situacaoPedidosFat;
    }

    public void setSituacaoPedidosFat(SituacaoPedidos situacaoPedidosFat) {
        this.situacaoPedidosFat = situacaoPedidosFat;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SITUACAO_PEDIDOS_CANC")
    public SituacaoPedidos getSituacaoPedidosCanc() {
        return situacaoPedidosCanc;
    }

    public void setSituacaoPedidosCanc(SituacaoPedidos situacaoPedidosCanc) {
        this.situacaoPedidosCanc = situacaoPedidosCanc;
    }

    @Column(name = "TIPO_TABELA_PRECO")
    public Short getTipoTabelaPreco() {
        return tipoTabelaPreco;
    }

    public void setTipoTabelaPreco(Short tipoTabelaPreco) {
        this.tipoTabelaPreco = tipoTabelaPreco;
    }

    @Column(name = "PERMITIR_MULTIPLAS_COMISSOES")
    public Short getPermitirMultiplasComissoes() {
        return permitirMultiplasComissoes;
    }

    public void setPermitirMultiplasComissoes(Short permitirMultiplasComissoes) {
        this.permitirMultiplasComissoes = permitirMultiplasComissoes;
    }

    /**
     * ID_MOEDA joins a Moeda that, like every reference here, stays unloaded until first read and
     * is null when the column is NULL.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MOEDA")
    public Moeda getMoeda() {
        return moeda;
    }

    public void setMoeda(Moeda moeda) {
        this.moeda = moeda;
    }

    @Column(name = "ARREDONDAR_VLR_ITEM")
    public Short getArredondarVlrItem() {
        return arredondarVlrItem;
    }

    public void setArredondarVlrItem(Short arredondarVlrItem) {
        this.arredondarVlrItem = arredondarVlrItem;
    }

    @Column(name = "USAR_VALOR_ORIGINAL_ITEM_PEDIDO")
    public Short getUsarValorOriginalItemPedido() {
        return usarValorOriginalItemPedido;
    }

    public void setUsarValorOriginalItemPedido(Short usarValorOriginalItemPedido) {
        this.usarValorOriginalItemPedido = usarValorOriginalItemPedido;
    }

    /**
     * Links a SituacaoCotacaoVendas row through ID_SITUACAO_COT_VENDAS_PEDIDO, a type distinct
     * from the SituacaoPedidos links above.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SITUACAO_COT_VENDAS_PEDIDO")
    public SituacaoCotacaoVendas getSituacaoCotVendasPedido() {
        return situacaoCotVendasPedido;
    }

    public void setSituacaoCotVendasPedido(SituacaoCotacaoVendas situacaoCotVendasPedido) {
        this.situacaoCotVendasPedido = situacaoCotVendasPedido;
    }

    /**
     * ID_CONF_VALIDACAO_PEDIDOS links one ConfValidacaoPedidos. Several OpcoesFaturamento rows may
     * share it, since this is a many-to-one join.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONF_VALIDACAO_PEDIDOS")
    public ConfValidacaoPedidos getConfValidacaoPedidos() {
        return confValidacaoPedidos;
    }

    public void setConfValidacaoPedidos(ConfValidacaoPedidos confValidacaoPedidos) {
        this.confValidacaoPedidos = confValidacaoPedidos;
    }
}
