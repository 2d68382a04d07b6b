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
@Table(name = "ITEM_NOTA_FISCAL_PROPRIA")
public class ItemNotaFiscalPropria {

    private Long identificador;
    private NotaFiscalPropria notaFiscalPropria;
    private ItemNotaLivroFiscal itemNotaLivroFiscal;
    private Produto produto;
    private Double quantidadeTotal;
    private Double percComissao;
    private Double vrProduto;
    private Double vrServico;
    private Double valorDesconto;
    private Double vrDescontoNaoDest;
    private Double vrSeguroNaoDest;
    private Double vrFreteNaoDest;
    private Double vrDespAcessoriaNaoDest;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_NOTA_FISCAL_PROPRIA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NOTA_FISCAL_PROPRIA")
    public NotaFiscalPropria getNotaFiscalPropria() {
        return notaFiscalPropria;
    }

    public void setNotaFiscalPropria(NotaFiscalPropria notaFiscalPropria) {
        this.notaFiscalPropria = notaFiscalPropria;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_NOTA_LIVRO_FISCAL")
    public ItemNotaLivroFiscal getItemNotaLivroFiscal() {
        return itemNotaLivroFiscal;
    }

    public void setItemNotaLivroFiscal(ItemNotaLivroFiscal itemNotaLivroFiscal) {
        this.itemNotaLivroFiscal = itemNotaLivroFiscal;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PRODUTO")
    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    @Column(name = "QUANTIDADE_TOTAL")
    public Double getQuantidadeTotal() {
        return quantidadeTotal;
    }

    public void setQuantidadeTotal(Double quantidadeTotal) {
        this.quantidadeTotal = quantidadeTotal;
    }

    @Column(name = "PERC_COMISSAO")
    public Double getPercComissao() {
        return percComissao;
    }

    public void setPercComissao(Double percComissao) {
        this.percComissao = percComissao;
    }

    @Column(name = "VR_PRODUTO")
    public Double getVrProduto() {
        return vrProduto;
    }

    public void setVrProduto(Double vrProduto) {
        this.vrProduto = vrProduto;
    }

    @Column(name = "VR_SERVICO")
    public Double getVrServico() {
        return vrServico;
    }

    public void setVrServico(Double vrServico) {
        this.vrServico = vrServico;
    }

    @Column(name = "VALOR_DESCONTO")
    public Double getValorDesconto() {
        return valorDesconto;
    }

    public void setValorDesconto(Double valorDesconto) {
        this.valorDesconto = valorDesconto;
    }

    @Column(name = "VR_DESCONTO_NAO_DEST")
    public Double getVrDescontoNaoDest() {
        return vrDescontoNaoDest;
    }

    public void setVrDescontoNaoDest(Double vrDescontoNaoDest) {
        this.vrDescontoNaoDest = vrDescontoNaoDest;
    }

    @Column(name = "VR_SEGURO_NAO_DEST")
    public Double getVrSeguroNaoDest() {
        return vrSeguroNaoDest;
    }

    public void setVrSeguroNaoDest(Double vrSeguroNaoDest) {
        this.vrSeguroNaoDest = vrSeguroNaoDest;
    }

    @Column(name = "VR_FRETE_NAO_DEST")
    public Double getVrFreteNaoDest() {
        return vrFreteNaoDest;
    }

    public void setVrFreteNaoDest(Double vrFreteNaoDest) {
        this.vrFreteNaoDest = vrFreteNaoDest;
    }

    @Column(name = "VR_DESP_ACESSORIA_NAO_DEST")
    public Double getVrDespAcessoriaNaoDest() {
        return vrDespAcessoriaNaoDest;
    }

    public void setVrDespAcessoriaNaoDest(Double vrDespAcessoriaNaoDest) {
        this.vrDespAcessoriaNaoDest = vrDespAcessoriaNaoDest;
    }
}
