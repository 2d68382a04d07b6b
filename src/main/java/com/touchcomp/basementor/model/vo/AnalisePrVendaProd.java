/*
 * Maps a row of ANALISE_PR_VENDA_PROD that links an Empresa, a Produto, a TabelaPrecoBaseProduto,
 * a TabelaPrecoCupomFiscalProduto and an AnalisePrVendaPCPEnc, and stores two tolerance values and
 * a date. It owns a list of AnalisePrVendaProdCen entries, each of which owns its own
 * AnalisePrVendaProdCenVar list, so cascading from this object reaches two levels down. Every
 * to-one link here is lazy and owned by this side. The entry list is the inverse side and depends
 * on each entry's analisePrVendaProd being set.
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
@Table(name = "ANALISE_PR_VENDA_PROD")
public class AnalisePrVendaProd {

    private Long identificador;
    /**
     * The two tolerances are separate nullable columns; nothing here checks their sign or how one
     * relates to the other.
     */
    private Double toleranciaPrecoAbaixo;
    private Double toleranciaPrecoAcima;
    private Date dataCadastro;
    private Empresa empresa;
    private Produto produto;
    private TabelaPrecoBaseProduto tabelaPrecoBaseProduto;
    private TabelaPrecoCupomFiscalProduto tableaPrCupomFiscalProd;
    private AnalisePrVendaPCPEnc analisePrVendaPCPEnc;
    private List<AnalisePrVendaProdCen> cenarios = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_ANALISE_PR_VENDA_PROD")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "TOLERANCIA_PRECO_ABAIXO")
    public Double getToleranciaPrecoAbaixo() {
        return toleranciaPrecoAbaixo;
    }

    public void setToleranciaPrecoAbaixo(Double toleranciaPrecoAbaixo) {
        this.toleranciaPrecoAbaixo = toleranciaPrecoAbaixo;
    }

    @Column(name = "TOLERANCIA_PRECO_ACIMA")
    public Double getToleranciaPrecoAcima() {
        return toleranciaPrecoAcima;
    }

    public void setToleranciaPrecoAcima(Double toleranciaPrecoAcima) {
        this.toleranciaPrecoAcima = toleranciaPrecoAcima;
    }

    /**
     * The time of day is dropped on storage, so only the date part reaches DATA_CADASTRO.
     */
    @Column(name = "DATA_CADASTRO")
    @Temporal(TemporalType.DATE)
    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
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
    @JoinColumn(name = "ID_PRODUTO")
    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TABELA_PRECO_BASE_PRODUTO")
    public TabelaPrecoBaseProduto getTabelaPrecoBaseProduto() {
        return tabelaPrecoBaseProduto;
    }

    public void setTabelaPrecoBaseProduto(TabelaPrecoBaseProduto tabelaPrecoBaseProduto) {
        this.tabelaPrecoBaseProduto = tabelaPrecoBaseProduto;
    }

    /**
     * The column ID_TABLEA_PR_CUPOM_FISCAL_PROD and the property tableaPrCupomFiscalProd share
     * this spelling; queries by property must use tableaPrCupomFiscalProd as written.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TABLEA_PR_CUPOM_FISCAL_PROD")
    public TabelaPrecoCupomFiscalProduto getTableaPrCupomFiscalProd() {
        return tableaPrCupomFiscalProd;
    }

    public void setTableaPrCupomFiscalProd(TabelaPrecoCupomFiscalProduto tableaPrCupomFiscalProd) {
        this.tableaPrCupomFiscalProd = tableaPrCupomFiscalProd;
    }

    /**
     * A plain many-to-one without cascade, so an AnalisePrVendaPCPEnc must be saved separately
     * before this row is flushed.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ANALISE_PR_VENDA_PCP_ENC")
    public AnalisePrVendaPCPEnc getAnalisePrVendaPCPEnc() {
        return analisePrVendaPCPEnc;
    }

    public void setAnalisePrVendaPCPEnc(AnalisePrVendaPCPEnc analisePrVendaPCPEnc) {
        this.analisePrVendaPCPEnc = analisePrVendaPCPEnc;
    }

    /**
     * Because of orphanRemoval, taking an entry out of this list deletes its row, and that entry's
     * own cascade then deletes its AnalisePrVendaProdCenVar rows.
     */
    @OneToMany(mappedBy = "analisePrVendaProd", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<AnalisePrVendaProdCen> getCenarios() {
        return cenarios;
    }

    public void setCenarios(List<AnalisePrVendaProdCen> cenarios) {
        this.cenarios = cenarios;
    }
}
