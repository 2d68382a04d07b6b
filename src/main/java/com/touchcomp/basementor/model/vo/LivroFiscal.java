/*
 * Maps a LIVRO_FISCAL row to a JPA entity that carries an Empresa, a DATA_LIVRO, tax amounts and
 * links to the fiscal document the row relates to. Amounts are nullable Double columns stored as
 * given. The class computes nothing, so VALOR_TOTAL is not derived from the other values here. The
 * document may be a NotaFiscalPropria, a NotaFiscalTerceiros or a Cte, each an independent
 * nullable lazy many-to-one link, and no rule in this class requires exactly one of them to be
 * set.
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
@Table(name = "LIVRO_FISCAL")
public class LivroFiscal {

    private Long identificador;
    private Cfop cfop;
    /**
     * Every monetary field is a Double, so sums built from them carry binary floating-point
     * rounding, and the class applies no scale or rounding of its own.
     */
    private Double valorIcmsSt;
    private NotaFiscalPropria notaFiscalPropria;
    private Empresa empresa;
    /**
     * TemporalType.DATE keeps only the day, so two rows written at different times on the same day
     * carry the same DATA_LIVRO.
     */
    private Date dataLivro;
    /**
     * Both Short flags, CANCELADO and ENTRADA_SAIDA_NATUREZA_OP, are stored as given and may be
     * null; the class does not interpret or check them.
     */
    private Short cancelado;
    private Short entradaSaidaNaturezaOp;
    /**
     * The two IPI amounts live in separate columns, and the entity neither combines them nor
     * checks them against the total.
     */
    private Double vrIpiIndustria;
    private Double vrIpiComercio;
    /**
     * The REM and DEST partilha amounts and VALOR_FUNDO_POBREZA are independent columns, and none
     * of them is checked against VALOR_TOTAL.
     */
    private Double valorIcmsPartilhaRem;
    private Double valorIcmsPartilhaDest;
    private Double valorFundoPobreza;
    private Double valorTotal;
    /**
     * The UF link is set independently of Empresa, and nothing here ties the two together.
     */
    private UnidadeFederativa uf;
    /**
     * PIS and COFINS use the same IncidenciaPisCofins type through the distinct columns
     * ID_INCIDENCIA_PIS and ID_INCIDENCIA_COFINS, so a row may point both at one record or at two
     * different ones.
     */
    private IncidenciaPisCofins incidenciaPis;
    private IncidenciaPisCofins incidenciaCofins;
    private PlanoConta planoConta;
    /**
     * Like notaFiscalPropria and notaFiscalTerceiros, this link is nullable, and nothing stops
     * more than one document link from being set at once.
     */
    private Cte cte;
    private NotaFiscalTerceiros notaFiscalTerceiros;

    @Id
    @GeneratedValue
    @Column(name = "ID_LIVRO_FISCAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * ID_CFOP is a many-to-one foreign key, so many rows may share one Cfop, and the lazy proxy
     * loads only when it is first read.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CFOP")
    public Cfop getCfop() {
        return cfop;
    }

    public void setCfop(Cfop cfop) {
        this.cfop = cfop;
    }

    @Column(name = "VALOR_ICMS_ST")
    public Double getValorIcmsSt() {
        return valorIcmsSt;
    }

    public void setValorIcmsSt(Double valorIcmsSt) {
        this.valorIcmsSt = valorIcmsSt;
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
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @Column(name = "DATA_LIVRO")
    @Temporal(TemporalType.DATE)
    public Date getDataLivro() {
        return dataLivro;
    }

    public void setDataLivro(Date dataLivro) {
        this.dataLivro = dataLivro;
    }

    @Column(name = "CANCELADO")
    public Short getCancelado() {
        return cancelado;
    }

    public void setCancelado(Short cancelado) {
        this.cancelado = cancelado;
    }

    @Column(name = "ENTRADA_SAIDA_NATUREZA_OP")
    public Short getEntradaSaidaNaturezaOp() {
        return entradaSaidaNaturezaOp;
    }

    public void setEntradaSaidaNaturezaOp(Short entradaSaidaNaturezaOp) {
        this.entradaSaidaNaturezaOp = entradaSaidaNaturezaOp;
    }

    @Column(name = "VR_IPI_INDUSTRIA")
    public Double getVrIpiIndustria() {
        return vrIpiIndustria;
    }

    public void setVrIpiIndustria(Double vrIpiIndustria) {
        this.vrIpiIndustria = vrIpiIndustria;
    }

    @Column(name = "VR_IPI_COMERCIO")
    public Double getVrIpiComercio() {
        return vrIpiComercio;
    }

    public void setVrIpiComercio(Double vrIpiComercio) {
        this.vrIpiComercio = vrIpiComercio;
    }

    @Column(name = "VALOR_ICMS_PARTILHA_REM")
    public Double getValorIcmsPartilhaRem() {
        return valorIcmsPartilhaRem;
    }

    public void setValorIcmsPartilhaRem(Double valorIcmsPartilhaRem) {
        this.valorIcmsPartilhaRem = valorIcmsPartilhaRem;
    }

    @Column(name = "VALOR_ICMS_PARTILHA_DEST")
    public Double getValorIcmsPartilhaDest() {
        return valorIcmsPartilhaDest;
    }

    public void setValorIcmsPartilhaDest(Double valorIcmsPartilhaDest) {
        this.valorIcmsPartilhaDest = valorIcmsPartilhaDest;
    }

    @Column(name = "VALOR_FUNDO_POBREZA")
    public Double getValorFundoPobreza() {
        return valorFundoPobreza;
    }

    public void setValorFundoPobreza(Double valorFundoPobreza) {
        this.valorFundoPobreza = valorFundoPobreza;
    }

    @Column(name = "VALOR_TOTAL")
    public Double getValorTotal() {
        return valorTotal;
    }

    public void setValorTotal(Double valorTotal) {
        this.valorTotal = valorTotal;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_UF")
    public UnidadeFederativa getUf() {
        return uf;
    }

    public void setUf(UnidadeFederativa uf) {
        this.uf = uf;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_INCIDENCIA_PIS")
    public IncidenciaPisCofins getIncidenciaPis() {
        return incidenciaPis;
    }

    public void setIncidenciaPis(IncidenciaPisCofins incidenciaPis) {
        this.incidenciaPis = incidenciaPis;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_INCIDENCIA_COFINS")
    public IncidenciaPisCofins getIncidenciaCofins() {
        return incidenciaCofins;
    }

    public void setIncidenciaCofins(IncidenciaPisCofins incidenciaCofins) {
        this.incidenciaCofins = incidenciaCofins;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA")
    public PlanoConta getPlanoConta() {
        return planoConta;
    }

    public void setPlanoConta(PlanoConta planoConta) {
        this.planoConta = planoConta;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CTE")
    public Cte getCte() {
        return cte;
    }

    public void setCte(Cte cte) {
        this.cte = cte;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NOTA_FISCAL_TERCEIROS")
    public NotaFiscalTerceiros getNotaFiscalTerceiros() {
        return notaFiscalTerceiros;
    }

    public void setNotaFiscalTerceiros(NotaFiscalTerceiros notaFiscalTerceiros) {
        this.notaFiscalTerceiros = notaFiscalTerceiros;
    }
}
