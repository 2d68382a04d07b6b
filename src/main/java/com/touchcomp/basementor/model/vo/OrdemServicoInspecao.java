/*
 * Maps ORDEM_SERVICO_INSPECAO rows to a JPA entity that combines scalar values with lazy links to
 * TipoInspecao, TomadorPrestadorRps, CondicoesPagamento, Empresa and Escopo. The scalar values are
 * two dates, a numeric NUMERO_OS, a text PARCELAS column and a total. Mapping is read from the
 * getters, so the provider uses property access. Nothing here derives one value from another: the
 * total, the PARCELAS text and the payment condition are stored exactly as set.
 */
package com.touchcomp.basementor.model.vo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "ORDEM_SERVICO_INSPECAO")
public class OrdemServicoInspecao {

    private Long identificador;
    private TipoInspecao tipoInspecao;
    private Date dataEmissao;
    private Long numeroOS;
    private TomadorPrestadorRps tomadorPrestadorRps;
    private CondicoesPagamento condicoesPagamento;
    private String parcelas;
    private Double valorTotal;
    private Empresa empresa;
    private Escopo escopo;
    private Date dataInspecao;

    /**
     * Provider-generated key. It is separate from numeroOS, which is a plain column filled by
     * callers and not generated by this mapping.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_ORDEM_SERVICO_INSPECAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_INSPECAO")
    public TipoInspecao getTipoInspecao() {
        return tipoInspecao;
    }

    public void setTipoInspecao(TipoInspecao tipoInspecao) {
        this.tipoInspecao = tipoInspecao;
    }

    /**
     * Stored as a date with no time part; the same holds for dataInspecao below.
     */
    @Column(name = "DATA_EMISSAO")
    @Temporal(TemporalType.DATE)
    public Date getDataEmissao() {
        return dataEmissao;
    }

    public void setDataEmissao(Date dataEmissao) {
        this.dataEmissao = dataEmissao;
    }

    /**
     * Plain Long column; this mapping declares neither uniqueness nor generation for it.
     */
    @Column(name = "NUMERO_OS")
    public Long getNumeroOS() {
        return numeroOS;
    }

    public void setNumeroOS(Long numeroOS) {
        this.numeroOS = numeroOS;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TOMADOR_PRESTADOR_RPS")
    public TomadorPrestadorRps getTomadorPrestadorRps() {
        return tomadorPrestadorRps;
    }

    public void setTomadorPrestadorRps(TomadorPrestadorRps tomadorPrestadorRps) {
        this.tomadorPrestadorRps = tomadorPrestadorRps;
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
     * Free text column with no format enforced here, so whoever reads it must parse and validate
     * its content.
     */
    @Column(name = "PARCELAS")
    public String getParcelas() {
        return parcelas;
    }

    public void setParcelas(String parcelas) {
        this.parcelas = parcelas;
    }

    /**
     * Boxed Double, so null is allowed and stored as NULL. Floating point can't hold every decimal
     * amount exactly, so sums may carry rounding error.
     */
    @Column(name = "VALOR_TOTAL")
    public Double getValorTotal() {
        return valorTotal;
    }

    public void setValorTotal(Double valorTotal) {
        this.valorTotal = valorTotal;
    }

    /**
     * Like the other lazy links in this class, the Empresa loads on first access and needs an open
     * persistence context at that point.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESCOPO")
    public Escopo getEscopo() {
        return escopo;
    }

    public void setEscopo(Escopo escopo) {
        this.escopo = escopo;
    }

    @Column(name = "DATA_INSPECAO")
    @Temporal(TemporalType.DATE)
    public Date getDataInspecao() {
        return dataInspecao;
    }

    public void setDataInspecao(Date dataInspecao) {
        this.dataInspecao = dataInspecao;
    }
}
