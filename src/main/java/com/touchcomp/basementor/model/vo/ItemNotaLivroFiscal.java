/*
 * Maps one row of ITEM_NOTA_LIVRO_FISCAL to a JPA entity. It stores one long set of Double
 * columns, named with vr, valor, vlr, aliquota, aliq and perc prefixes, plus lazy links to a Cfop
 * and to an ItemNotaFiscalPropria. Every column besides the key and the two links is a nullable
 * Double with a plain getter and setter. Nothing here computes, rounds or cross-checks them, so
 * whoever fills a row must keep related columns consistent. ItemNotaFiscalPropria holds its own
 * cascading foreign key to this row, while the link here has none, so both ends are set
 * separately.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

@Entity
@Table(name = "ITEM_NOTA_LIVRO_FISCAL")
public class ItemNotaLivroFiscal {

    /**
     * Null until persisted; the key is generated by the provider.
     */
    private Long identificador;
    /**
     * Any of these Doubles may be null. Summing vrIcms and vrIpiComercio while vrIpiComercio is
     * unset throws NullPointerException when it unboxes, so sums must handle nulls.
     */
    private Double vrIpiIndustria;
    private Double vrIcmsSt;
    private Double valorSestSenat;
    /**
     * Stored, not derived. Changing vrIcms or any other column leaves valorTotal as it was, so a
     * caller that changes a part must rewrite the total too.
     */
    private Double valorTotal;
    private Double vrCofinsSt;
    private Double vrContSoc;
    private Double vrFunrural;
    private Double vrInss;
    private Double vrIrrf;
    private Double vrIss;
    private Double vrLei10833;
    private Double vrOutros;
    private Double vrPisSt;
    /**
     * Lazy and without cascade, so the Cfop must already be persisted.
     */
    private Cfop cfop;
    /**
     * Nine FCP columns follow, in three triples of VALOR_BC, VALOR and ALIQUOTA columns (plain,
     * St, StRetido). Each triple stands alone, and nothing enforces that its three numbers agree.
     */
    private Double valorBCFCP;
    private Double valorFCP;
    private Double aliquotaFCP;
    private Double valorBCFCPSt;
    private Double valorFCPSt;
    private Double aliquotaFCPSt;
    private Double valorBCFCPStRetido;
    private Double valorFCPStRetido;
    private Double aliquotaFCPStRetido;
    /**
     * These two use the vlr and aliq prefixes instead of vr and aliquota; JPQL must use these
     * exact property names.
     */
    private Double vlrImpostosEstimado;
    private Double aliqImpostosEstimada;
    private Double vrIcms;
    private Double vrIpiComercio;
    private Double vrPis;
    private Double vrCofins;
    private Double vrDifAliquota;
    /**
     * Stored apart from vrInss; neither value is derived from the other here.
     */
    private Double vrInssNaoRetido;
    private Double valorFundoPobreza;
    /**
     * The partilha pair and valorFundoPobreza are independent columns; the class does not require
     * them to add up to anything.
     */
    private Double valorIcmsPartilhaDest;
    private Double valorIcmsPartilhaRem;
    /**
     * The link has no cascade, so saving this row alone needs the ItemNotaFiscalPropria already
     * managed. Saving through that item's cascade on itemNotaLivroFiscal persists both in one
     * step.
     */
    private ItemNotaFiscalPropria itemNotaFiscalPropria;
    /**
     * Rates and reduction percentages follow. Their scale, fraction or percent, is not fixed by
     * this class, so check callers before comparing them or using them in arithmetic.
     */
    private Double aliquotaICMSSimples;
    private Double aliquotaIcms;
    private Double percReducaoBCIcms;
    private Double aliquotaIpi;
    private Double aliquotaPis;
    private Double aliquotaPisSt;
    private Double aliquotaCofins;
    private Double aliquotaCofinsSt;
    private Double aliquotaIrrf;
    private Double percRedIrrf;
    private Double aliquotaInss;
    private Double percRedBcInss;
    private Double aliquotaFunrural;
    private Double percRedFunrural;
    private Double aliquotaLei10833;
    private Double percRedLei10833;
    private Double aliquotaCIDE;
    private Double aliquotaOutros;
    private Double percRedOutros;
    private Double aliquotaContSoc;
    private Double percRedContSoc;
    private Double aliquotaIss;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_NOTA_LIVRO_FISCAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "VR_IPI_INDUSTRIA")
    public Double getVrIpiIndustria() {
        return vrIpiIndustria;
    }

    public void setVrIpiIndustria(Double vrIpiIndustria) {
        this.vrIpiIndustria = vrIpiIndustria;
    }

    @Column(name = "VR_ICMS_ST")
    public Double getVrIcmsSt() {
        return vrIcmsSt;
    }

    public void setVrIcmsSt(Double vrIcmsSt) {
        this.vrIcmsSt = vrIcmsSt;
    }

    @Column(name = "VALOR_SEST_SENAT")
    public Double getValorSestSenat() {
        return valorSestSenat;
    }

    public void setValorSestSenat(Double valorSestSenat) {
        this.valorSestSenat = valorSestSenat;
    }

    @Column(name = "VALOR_TOTAL")
    public Double getValorTotal() {
        return valorTotal;
    }

    public void setValorTotal(Double valorTotal) {
        this.valorTotal = valorTotal;
    }

    @Column(name = "VR_COFINS_ST")
    public Double getVrCofinsSt() {
        return vrCofinsSt;
    }

    public void setVrCofinsSt(Double vrCofinsSt) {
        this.vrCofinsSt = vrCofinsSt;
    }

    @Column(name = "VR_CONT_SOC")
    public Double getVrContSoc() {
        return vrContSoc;
    }

    public void setVrContSoc(Double vrContSoc) {
        this.vrContSoc = vrContSoc;
    }

    @Column(name = "VR_FUNRURAL")
    public Double getVrFunrural() {
        return vrFunrural;
    }

    public void setVrFunrural(Double vrFunrural) {
        this.vrFunrural = vrFunrural;
    }

    @Column(name = "VR_INSS")
    public Double getVrInss() {
        return vrInss;
    }

    public void setVrInss(Double vrInss) {
        this.vrInss = vrInss;
    }

    @Column(name = "VR_IRRF")
    public Double getVrIrrf() {
        return vrIrrf;
    }

    public void setVrIrrf(Double vrIrrf) {
        this.vrIrrf = vrIrrf;
    }

    @Column(name = "VR_ISS")
    public Double getVrIss() {
        return vrIss;
    }

    public void setVrIss(Double vrIss) {
        this.vrIss = vrIss;
    }

    /**
     * The column is VR_LEI10833, with no underscore before the digits, while the property is
     * vrLei10833.
     */
    @Column(name = "VR_LEI10833")
    public Double getVrLei10833() {
        return vrLei10833;
    }

    public void setVrLei10833(Double vrLei10833) {
        this.vrLei10833 = vrLei10833;
    }

    @Column(name = "VR_OUTROS")
    public Double getVrOutros() {
        return vrOutros;
    }

    public void setVrOutros(Double vrOutros) {
        this.vrOutros = vrOutros;
    }

    @Column(name = "VR_PIS_ST")
    public Double getVrPisSt() {
        return vrPisSt;
    }

    public void setVrPisSt(Double vrPisSt) {
        this.vrPisSt = vrPisSt;
    }

    /**
     * A lazy proxy may be returned; read it while the persistence context is open.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CFOP")
    public Cfop getCfop() {
        return cfop;
    }

    public void setCfop(Cfop cfop) {
        this.cfop = cfop;
    }

    @Column(name = "VALOR_BCFCP")
    public Double getValorBCFCP() {
        return valorBCFCP;
    }

    public void setValorBCFCP(Double valorBCFCP) {
        this.valorBCFCP = valorBCFCP;
    }

    @Column(name = "VALOR_FCP")
    public Double getValorFCP() {
        return valorFCP;
    }

    public void setValorFCP(Double valorFCP) {
        this.valorFCP = valorFCP;
    }

    @Column(name = "ALIQUOTA_FCP")
    public Double getAliquotaFCP() {
        return aliquotaFCP;
    }

    public void setAliquotaFCP(Double aliquotaFCP) {
        this.aliquotaFCP = aliquotaFCP;
    }

    /**
     * Native SQL needs VALOR_BCFCPST, while JPQL uses valorBCFCPSt; the spellings differ in case
     * and separators.
     */
    @Column(name = "VALOR_BCFCPST")
    public Double getValorBCFCPSt() {
        return valorBCFCPSt;
    }

    public void setValorBCFCPSt(Double valorBCFCPSt) {
        this.valorBCFCPSt = valorBCFCPSt;
    }

    @Column(name = "VALOR_FCPST")
    public Double getValorFCPSt() {
        return valorFCPSt;
    }

    public void setValorFCPSt(Double valorFCPSt) {
        this.valorFCPSt = valorFCPSt;
    }

    @Column(name = "ALIQUOTA_FCPST")
    public Double getAliquotaFCPSt() {
        return aliquotaFCPSt;
    }

    public void setAliquotaFCPSt(Double aliquotaFCPSt) {
        this.aliquotaFCPSt = aliquotaFCPSt;
    }

    @Column(name = "VALOR_BCFCPST_RETIDO")
    public Double getValorBCFCPStRetido() {
        return valorBCFCPStRetido;
    }

    public void setValorBCFCPStRetido(Double valorBCFCPStRetido) {
        this.valorBCFCPStRetido = valorBCFCPStRetido;
    }

    @Column(name = "VALOR_FCPST_RETIDO")
    public Double getValorFCPStRetido() {
        return valorFCPStRetido;
    }

    public void setValorFCPStRetido(Double valorFCPStRetido) {
        this.valorFCPStRetido = valorFCPStRetido;
    }

    @Column(name = "ALIQUOTA_FCPST_RETIDO")
    public Double getAliquotaFCPStRetido() {
        return aliquotaFCPStRetido;
    }

    public void setAliquotaFCPStRetido(Double aliquotaFCPStRetido) {
        this.aliquotaFCPStRetido = aliquotaFCPStRetido;
    }

    /**
     * Here both property and column use the VLR prefix, unlike the VR_ columns around it.
     */
    @Column(name = "VLR_IMPOSTOS_ESTIMADO")
    public Double getVlrImpostosEstimado() {
        return vlrImpostosEstimado;
    }

    public void setVlrImpostosEstimado(Double vlrImpostosEstimado) {
        this.vlrImpostosEstimado = vlrImpostosEstimado;
    }

    @Column(name = "ALIQ_IMPOSTOS_ESTIMADA")
    public Double getAliqImpostosEstimada() {
        return aliqImpostosEstimada;
    }

    public void setAliqImpostosEstimada(Double aliqImpostosEstimada) {
        this.aliqImpostosEstimada = aliqImpostosEstimada;
    }

    @Column(name = "VR_ICMS")
    public Double getVrIcms() {
        return vrIcms;
    }

    public void setVrIcms(Double vrIcms) {
        this.vrIcms = vrIcms;
    }

    @Column(name = "VR_IPI_COMERCIO")
    public Double getVrIpiComercio() {
        return vrIpiComercio;
    }

    public void setVrIpiComercio(Double vrIpiComercio) {
        this.vrIpiComercio = vrIpiComercio;
    }

    @Column(name = "VR_PIS")
    public Double getVrPis() {
        return vrPis;
    }

    public void setVrPis(Double vrPis) {
        this.vrPis = vrPis;
    }

    @Column(name = "VR_COFINS")
    public Double getVrCofins() {
        return vrCofins;
    }

    public void setVrCofins(Double vrCofins) {
        this.vrCofins = vrCofins;
    }

    @Column(name = "VR_DIF_ALIQUOTA")
    public Double getVrDifAliquota() {
        return vrDifAliquota;
    }

    public void setVrDifAliquota(Double vrDifAliquota) {
        this.vrDifAliquota = vrDifAliquota;
    }

    @Column(name = "VR_INSS_NAO_RETIDO")
    public Double getVrInssNaoRetido() {
        return vrInssNaoRetido;
    }

    public void setVrInssNaoRetido(Double vrInssNaoRetido) {
        this.vrInssNaoRetido = vrInssNaoRetido;
    }

    @Column(name = "VALOR_FUNDO_POBREZA")
    public Double getValorFundoPobreza() {
        return valorFundoPobreza;
    }

    public void setValorFundoPobreza(Double valorFundoPobreza) {
        this.valorFundoPobreza = valorFundoPobreza;
    }

    @Column(name = "VALOR_ICMS_PARTILHA_DEST")
    public Double getValorIcmsPartilhaDest() {
        return valorIcmsPartilhaDest;
    }

    public void setValorIcmsPartilhaDest(Double valorIcmsPartilhaDest) {
        this.valorIcmsPartilhaDest = valorIcmsPartilhaDest;
    }

    @Column(name = "VALOR_ICMS_PARTILHA_REM")
    public Double getValorIcmsPartilhaRem() {
        return valorIcmsPartilhaRem;
    }

    public void setValorIcmsPartilhaRem(Double valorIcmsPartilhaRem) {
        this.valorIcmsPartilhaRem = valorIcmsPartilhaRem;
    }

    /**
     * This is the foreign key written by this row. The ItemNotaFiscalPropria side writes a
     * separate key to this table, and JPA does not keep the two in sync.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_NOTA_FISCAL_PROPRIA")
    public ItemNotaFiscalPropria getItemNotaFiscalPropria() {
        return itemNotaFiscalPropria;
    }

    public void setItemNotaFiscalPropria(ItemNotaFiscalPropria itemNotaFiscalPropria) {
        this.itemNotaFiscalPropria = itemNotaFiscalPropria;
    }

    /**
     * Because the getter keeps ICMS in capitals, the JPA property is aliquotaICMSSimples, distinct
     * from aliquotaIcms below.
     */
    @Column(name = "ALIQUOTA_ICMS_SIMPLES")
    public Double getAliquotaICMSSimples() {
        return aliquotaICMSSimples;
    }

    public void setAliquotaICMSSimples(Double aliquotaICMSSimples) {
        this.aliquotaICMSSimples = aliquotaICMSSimples;
    }

    @Column(name = "ALIQUOTA_ICMS")
    public Double getAliquotaIcms() {
        return aliquotaIcms;
    }

    public void setAliquotaIcms(Double aliquotaIcms) {
        this.aliquotaIcms = aliquotaIcms;
    }

    /**
     * The property is percReducaoBCIcms, while the later reductions use the shorter percRed
     * prefix, such as percRedIrrf; queries must match each spelling.
     */
    @Column(name = "PERC_REDUCAO_BC_ICMS")
    public Double getPercReducaoBCIcms() {
        return percReducaoBCIcms;
    }

    public void setPercReducaoBCIcms(Double percReducaoBCIcms) {
        this.percReducaoBCIcms = percReducaoBCIcms;
    }

    @Column(name = "ALIQUOTA_IPI")
    public Double getAliquotaIpi() {
        return aliquotaIpi;
    }

    public void setAliquotaIpi(Double aliquotaIpi) {
        this.aliquotaIpi = aliquotaIpi;
    }

    @Column(name = "ALIQUOTA_PIS")
    public Double getAliquotaPis() {
        return aliquotaPis;
    }

    public void setAliquotaPis(Double aliquotaPis) {
        this.aliquotaPis = aliquotaPis;
    }

    @Column(name = "ALIQUOTA_PIS_ST")
    public Double getAliquotaPisSt() {
        return aliquotaPisSt;
    }

    public void setAliquotaPisSt(Double aliquotaPisSt) {
        this.aliquotaPisSt = aliquotaPisSt;
    }

    @Column(name = "ALIQUOTA_COFINS")
    public Double getAliquotaCofins() {
        return aliquotaCofins;
    }

    public void setAliquotaCofins(Double aliquotaCofins) {
        this.aliquotaCofins = aliquotaCofins;
    }

    @Column(name = "ALIQUOTA_COFINS_ST")
    public Double getAliquotaCofinsSt() {
        return aliquotaCofinsSt;
    }

    public void setAliquotaCofinsSt(Double aliquotaCofinsSt) {
        this.aliquotaCofinsSt = aliquotaCofinsSt;
    }

    @Column(name = "ALIQUOTA_IRRF")
    public Double getAliquotaIrrf() {
        return aliquotaIrrf;
    }

    public void setAliquotaIrrf(Double aliquotaIrrf) {
        this.aliquotaIrrf = aliquotaIrrf;
    }

    @Column(name = "PERC_RED_IRRF")
    public Double getPercRedIrrf() {
        return percRedIrrf;
    }

    public void setPercRedIrrf(Double percRedIrrf) {
        this.percRedIrrf = percRedIrrf;
    }

    @Column(name = "ALIQUOTA_INSS")
    public Double getAliquotaInss() {
        return aliquotaInss;
    }

    public void setAliquotaInss(Double aliquotaInss) {
        this.aliquotaInss = aliquotaInss;
    }

    /**
     * The property percRedBcInss maps to PERC_RED_BC_INSS, a different casing pattern from
     * percReducaoBCIcms above.
     */
    @Column(name = "PERC_RED_BC_INSS")
    public Double getPercRedBcInss() {
        return percRedBcInss;
    }

    public void setPercRedBcInss(Double percRedBcInss) {
        this.percRedBcInss = percRedBcInss;
    }

    @Column(name = "ALIQUOTA_FUNRURAL")
    public Double getAliquotaFunrural() {
        return aliquotaFunrural;
    }

    public void setAliquotaFunrural(Double aliquotaFunrural) {
        this.aliquotaFunrural = aliquotaFunrural;
    }

    @Column(name = "PERC_RED_FUNRURAL")
    public Double getPercRedFunrural() {
        return percRedFunrural;
    }

    public void setPercRedFunrural(Double percRedFunrural) {
        this.percRedFunrural = percRedFunrural;
    }

    @Column(name = "ALIQUOTA_LEI10833")
    public Double getAliquotaLei10833() {
        return aliquotaLei10833;
    }

    public void setAliquotaLei10833(Double aliquotaLei10833) {
        this.aliquotaLei10833 = aliquotaLei10833;
    }

    @Column(name = "PERC_RED_LEI10833")
    public Double getPercRedLei10833() {
        return percRedLei10833;
    }

    public void setPercRedLei10833(Double percRedLei10833) {
        this.percRedLei10833 = percRedLei10833;
    }

    /**
     * The getter name gives the property aliquotaCIDE, with CIDE in capitals, and the column
     * ALIQUOTA_CIDE.
     */
    @Column(name = "ALIQUOTA_CIDE")
    public Double getAliquotaCIDE() {
        return aliquotaCIDE;
    }

    public void setAliquotaCIDE(Double aliquotaCIDE) {
        this.aliquotaCIDE = aliquotaCIDE;
    }

    @Column(name = "ALIQUOTA_OUTROS")
    public Double getAliquotaOutros() {
        return aliquotaOutros;
    }

    public void setAliquotaOutros(Double aliquotaOutros) {
        this.aliquotaOutros = aliquotaOutros;
    }

    @Column(name = "PERC_RED_OUTROS")
    public Double getPercRedOutros() {
        return percRedOutros;
    }

    public void setPercRedOutros(Double percRedOutros) {
        this.percRedOutros = percRedOutros;
    }

    @Column(name = "ALIQUOTA_CONT_SOC")
    public Double getAliquotaContSoc() {
        return aliquotaContSoc;
    }

    public void setAliquotaContSoc(Double aliquotaContSoc) {
        this.aliquotaContSoc = aliquotaContSoc;
    }

    @Column(name = "PERC_RED_CONT_SOC")
    public Double getPercRedContSoc() {
        return percRedContSoc;
    }

    public void setPercRedContSoc(Double percRedContSoc) {
        this.percRedContSoc = percRedContSoc;
    }

    /**
     * This is the last mapped column. A new column needs a field, an annotated getter and a
     * setter, since property access ignores a field that has no getter.
     */
    @Column(name = "ALIQUOTA_ISS")
    public Double getAliquotaIss() {
        return aliquotaIss;
    }

    public void setAliquotaIss(Double aliquotaIss) {
        this.aliquotaIss = aliquotaIss;
    }
}
