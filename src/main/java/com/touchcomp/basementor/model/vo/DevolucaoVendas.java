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
@Table(name = "DEVOLUCAO_VENDAS")
public class DevolucaoVendas {

    private Long identificador;
    private Empresa empresa;
    private GrupoDeBaixa grupoDeBaixa;
    private GrupoDeBaixa grupoDeBaixaCredito;
    private Titulo tituloDevolver;
    private Date dataVencimentoTituloDevolver;
    private Short gerarTituloBaixaDevolucao;
    private Short gerarLancamentoEstornoComissao;
    private Date dataLancamentoEstornoComissao;
    private List<DevolucaoVendasLancComissao> lancamentosComissao = new ArrayList<>();
    private List<DevolucaoVendasNFPropria> notasPropriaDevolvida = new ArrayList<>();
    private List<DevolucaoVendasItens> devolucaoItens = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_DEVOLUCAO_VENDAS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_GRUPO_DE_BAIXA")
    public GrupoDeBaixa getGrupoDeBaixa() {
        return grupoDeBaixa;
    }

    public void setGrupoDeBaixa(GrupoDeBaixa grupoDeBaixa) {
        this.grupoDeBaixa = grupoDeBaixa;
    }

    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_GRUPO_DE_BAIXA_CREDITO")
    public GrupoDeBaixa getGrupoDeBaixaCredito() {
        return grupoDeBaixaCredito;
    }

    public void setGrupoDeBaixaCredito(GrupoDeBaixa grupoDeBaixaCredito) {
        this.grupoDeBaixaCredito = grupoDeBaixaCredito;
    }

    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_TITULO_DEVOLVER")
    public Titulo getTituloDevolver() {
        return tituloDevolver;
    }

    public void setTituloDevolver(Titulo tituloDevolver) {
        this.tituloDevolver = tituloDevolver;
    }

    @Column(name = "DATA_VENC_TITULO_DEVOLVER")
    @Temporal(TemporalType.DATE)
    public Date getDataVencimentoTituloDevolver() {
        return dataVencimentoTituloDevolver;
    }

    public void setDataVencimentoTituloDevolver(Date dataVencimentoTituloDevolver) {
        this.dataVencimentoTituloDevolver = dataVencimentoTituloDevolver;
    }

    @Column(name = "GERAR_TITULO_BAIXA_DEVOLUCAO")
    public Short getGerarTituloBaixaDevolucao() {
        return gerarTituloBaixaDevolucao;
    }

    public void setGerarTituloBaixaDevolucao(Short gerarTituloBaixaDevolucao) {
        this.gerarTituloBaixaDevolucao = gerarTituloBaixaDevolucao;
    }

    @Column(name = "GERAR_LANC_ESTORNO_COMISSAO")
    public Short getGerarLancamentoEstornoComissao() {
        return gerarLancamentoEstornoComissao;
    }

    public void setGerarLancamentoEstornoComissao(Short gerarLancamentoEstornoComissao) {
        this.gerarLancamentoEstornoComissao = gerarLancamentoEstornoComissao;
    }

    @Column(name = "DATA_LANC_ESTORNO_COMISSAO")
    @Temporal(TemporalType.DATE)
    public Date getDataLancamentoEstornoComissao() {
        return dataLancamentoEstornoComissao;
    }

    public void setDataLancamentoEstornoComissao(Date dataLancamentoEstornoComissao) {
        this.dataLancamentoEstornoComissao = dataLancamentoEstornoComissao;
    }

    @OneToMany(mappedBy = "devolucaoVendas", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<DevolucaoVendasLancComissao> getLancamentosComissao() {
        return lancamentosComissao;
    }

    public void setLancamentosComissao(List<DevolucaoVendasLancComissao> lancamentosComissao) {
        this.lancamentosComissao = lancamentosComissao;
    }

    @OneToMany(mappedBy = "devolucaoVendas", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<DevolucaoVendasNFPropria> getNotasPropriaDevolvida() {
        return notasPropriaDevolvida;
    }

    public void setNotasPropriaDevolvida(List<DevolucaoVendasNFPropria> notasPropriaDevolvida) {
        this.notasPropriaDevolvida = notasPropriaDevolvida;
    }

    @OneToMany(mappedBy = "devolucaoVendas", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<DevolucaoVendasItens> getDevolucaoItens() {
        return devolucaoItens;
    }

    public void setDevolucaoItens(List<DevolucaoVendasItens> devolucaoItens) {
        this.devolucaoItens = devolucaoItens;
    }
}
