/*
 * Holds one item's tax figures in ITEM_FISCAL_PREV: rates, calculation bases and amounts for ICMS,
 * ICMS ST, IPI, PIS and COFINS, plus a few Short settings for the ICMS ST case. Each row can
 * reference an ItemNotaFiscalPropria and an ItemNotaTerceiros through separate lazy foreign keys;
 * nothing here requires exactly one of them. The class only stores what callers compute. No rate
 * is applied to a base and no total is checked, so the values are only as consistent as the code
 * that fills them.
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
@Table(name = "ITEM_FISCAL_PREV")
public class ItemFiscalPrev {

    private Long identificador;
    /**
     * Two independent optional links. JPA allows both to be null, either one to be set, or both to
     * be set, so code reading this item must check which is present.
     */
    private ItemNotaFiscalPropria itemNotaFiscalPropria;
    private ItemNotaTerceiros itemNotaTerceiros;
    /**
     * PIS and COFINS each have a plain aliquota field and a Qtde field. The class fixes no unit
     * for either, so keep whatever unit the filling code uses.
     */
    private Double aliquotaCofins;
    private Double aliquotaCofinsQtde;
    private Double aliquotaIcms;
    private Double aliquotaIpi;
    private Double aliquotaPis;
    private Double aliquotaPisQtde;
    /**
     * Bases and amounts are separate stored Doubles. For example, vrBCPis 1000 with aliquotaPis
     * set leaves vrPis untouched, and it stays null until the caller stores it.
     */
    private Double vrBCCofins;
    private Double vrBCPis;
    private Double vrBcCalculoIcmsSt;
    private Double vrCofins;
    private Double vrCofinsSt;
    private Double vrDifAliquota;
    private Double vrIcms;
    private Double vrIcmsIsento;
    private Double vrIcmsOutros;
    private Double vrIcmsSemAprov;
    private Double vrIcmsSt;
    /**
     * vrIcmsTributado, vrIcmsIsento, vrIcmsOutros and the matching IPI fields are separate
     * columns. Nothing here keeps their sum equal to any base, so enforce that rule where they are
     * filled.
     */
    private Double vrIcmsTributado;
    private Double vrIpiComercio;
    private Double vrIpiIndustria;
    private Double vrIpiIsento;
    private Double vrIpiObservacao;
    private Double vrIpiOutros;
    private Double vrIpiTributado;
    private Double vrPis;
    private Double vrPisSt;
    /**
     * percReducaoBCIcms is stored beside vrBcCalculoIcms without being applied to it. A reduced
     * base must be computed and stored by the caller.
     */
    private Double percReducaoBCIcms;
    private Double aliquotaICMSSimples;
    private Double aliquotaIcmsST;
    private Double vrBcCalculoIcms;
    /**
     * indiceAlteracaoIcmsST and descontoPadraoIcmsST are plain stored values. Nothing here uses
     * them to derive vrBcCalculoIcmsSt or vrIcmsSt.
     */
    private Double indiceAlteracaoIcmsST;
    private Double vrICMSDispensado;
    private Double vrNaoTribICMS;
    private Double valorICMSSimples;
    /**
     * calcularIcmsST and modalidadeIcmsSt are Short codes whose values have no meaning in this
     * class, and as wrappers they may be null. Comparing two Short objects with == checks identity
     * and only seems to work for small cached values, so compare with equals or after unboxing.
     */
    private Short calcularIcmsST;
    private Double descontoPadraoIcmsST;
    private Short modalidadeIcmsSt;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_FISCAL_PREV")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Stored in column ID_ITEM_NOTA_FISCAL_PROPRIA and loaded lazily. The referenced item may be a
     * proxy until it is first read inside an open persistence context.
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
     * The same lazy rule applies to the third-party item in ID_ITEM_NOTA_TERCEIROS. It is
     * independent of the link above.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_NOTA_TERCEIROS")
    public ItemNotaTerceiros getItemNotaTerceiros() {
        return itemNotaTerceiros;
    }

    public void setItemNotaTerceiros(ItemNotaTerceiros itemNotaTerceiros) {
        this.itemNotaTerceiros = itemNotaTerceiros;
    }

    @Column(name = "ALIQUOTA_COFINS")
    public Double getAliquotaCofins() {
        return aliquotaCofins;
    }

    public void setAliquotaCofins(Double aliquotaCofins) {
        this.aliquotaCofins = aliquotaCofins;
    }

    @Column(name = "ALIQUOTA_COFINS_QTDE")
    public Double getAliquotaCofinsQtde() {
        return aliquotaCofinsQtde;
    }

    public void setAliquotaCofinsQtde(Double aliquotaCofinsQtde) {
        this.aliquotaCofinsQtde = aliquotaCofinsQtde;
    }

    @Column(name = "ALIQUOTA_ICMS")
    public Double getAliquotaIcms() {
        return aliquotaIcms;
    }

    public void setAliquotaIcms(Double aliquotaIcms) {
        this.aliquotaIcms = aliquotaIcms;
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

    @Column(name = "ALIQUOTA_PIS_QTDE")
    public Double getAliquotaPisQtde() {
        return aliquotaPisQtde;
    }

    public void setAliquotaPisQtde(Double aliquotaPisQtde) {
        this.aliquotaPisQtde = aliquotaPisQtde;
    }

    /**
     * VR_BCCOFINS has no underscore between VR_BC and COFINS, and the same holds for VR_BCPIS,
     * PERC_REDUCAO_BCICMS, ALIQUOTA_ICMSSIMPLES, VR_ICMSDISPENSADO and VALOR_ICMSSIMPLES. Native
     * SQL must use these column spellings, while JPQL uses the property names.
     */
    @Column(name = "VR_BCCOFINS")
    public Double getVrBCCofins() {
        return vrBCCofins;
    }

    public void setVrBCCofins(Double vrBCCofins) {
        this.vrBCCofins = vrBCCofins;
    }

    @Column(name = "VR_BCPIS")
    public Double getVrBCPis() {
        return vrBCPis;
    }

    public void setVrBCPis(Double vrBCPis) {
        this.vrBCPis = vrBCPis;
    }

    @Column(name = "VR_BC_CALCULO_ICMS_ST")
    public Double getVrBcCalculoIcmsSt() {
        return vrBcCalculoIcmsSt;
    }

    public void setVrBcCalculoIcmsSt(Double vrBcCalculoIcmsSt) {
        this.vrBcCalculoIcmsSt = vrBcCalculoIcmsSt;
    }

    @Column(name = "VR_COFINS")
    public Double getVrCofins() {
        return vrCofins;
    }

    public void setVrCofins(Double vrCofins) {
        this.vrCofins = vrCofins;
    }

    @Column(name = "VR_COFINS_ST")
    public Double getVrCofinsSt() {
        return vrCofinsSt;
    }

    public void setVrCofinsSt(Double vrCofinsSt) {
        this.vrCofinsSt = vrCofinsSt;
    }

    @Column(name = "VR_DIF_ALIQUOTA")
    public Double getVrDifAliquota() {
        return vrDifAliquota;
    }

    public void setVrDifAliquota(Double vrDifAliquota) {
        this.vrDifAliquota = vrDifAliquota;
    }

    /**
     * Doubles hold binary fractions, so summing tax amounts can leave residues such as 0.1 + 0.2 =
     * 0.30000000000000004. Round before comparing with printed totals.
     */
    @Column(name = "VR_ICMS")
    public Double getVrIcms() {
        return vrIcms;
    }

    public void setVrIcms(Double vrIcms) {
        this.vrIcms = vrIcms;
    }

    @Column(name = "VR_ICMS_ISENTO")
    public Double getVrIcmsIsento() {
        return vrIcmsIsento;
    }

    public void setVrIcmsIsento(Double vrIcmsIsento) {
        this.vrIcmsIsento = vrIcmsIsento;
    }

    @Column(name = "VR_ICMS_OUTROS")
    public Double getVrIcmsOutros() {
        return vrIcmsOutros;
    }

    public void setVrIcmsOutros(Double vrIcmsOutros) {
        this.vrIcmsOutros = vrIcmsOutros;
    }

    @Column(name = "VR_ICMS_SEM_APROV")
    public Double getVrIcmsSemAprov() {
        return vrIcmsSemAprov;
    }

    public void setVrIcmsSemAprov(Double vrIcmsSemAprov) {
        this.vrIcmsSemAprov = vrIcmsSemAprov;
    }

    @Column(name = "VR_ICMS_ST")
    public Double getVrIcmsSt() {
        return vrIcmsSt;
    }

    public void setVrIcmsSt(Double vrIcmsSt) {
        this.vrIcmsSt = vrIcmsSt;
    }

    @Column(name = "VR_ICMS_TRIBUTADO")
    public Double getVrIcmsTributado() {
        return vrIcmsTributado;
    }

    public void setVrIcmsTributado(Double vrIcmsTributado) {
        this.vrIcmsTributado = vrIcmsTributado;
    }

    @Column(name = "VR_IPI_COMERCIO")
    public Double getVrIpiComercio() {
        return vrIpiComercio;
    }

    public void setVrIpiComercio(Double vrIpiComercio) {
        this.vrIpiComercio = vrIpiComercio;
    }

    @Column(name = "VR_IPI_INDUSTRIA")
    public Double getVrIpiIndustria() {
        return vrIpiIndustria;
    }

    public void setVrIpiIndustria(Double vrIpiIndustria) {
        this.vrIpiIndustria = vrIpiIndustria;
    }

    @Column(name = "VR_IPI_ISENTO")
    public Double getVrIpiIsento() {
        return vrIpiIsento;
    }

    public void setVrIpiIsento(Double vrIpiIsento) {
        this.vrIpiIsento = vrIpiIsento;
    }

    @Column(name = "VR_IPI_OBSERVACAO")
    public Double getVrIpiObservacao() {
        return vrIpiObservacao;
    }

    public void setVrIpiObservacao(Double vrIpiObservacao) {
        this.vrIpiObservacao = vrIpiObservacao;
    }

    @Column(name = "VR_IPI_OUTROS")
    public Double getVrIpiOutros() {
        return vrIpiOutros;
    }

    public void setVrIpiOutros(Double vrIpiOutros) {
        this.vrIpiOutros = vrIpiOutros;
    }

    @Column(name = "VR_IPI_TRIBUTADO")
    public Double getVrIpiTributado() {
        return vrIpiTributado;
    }

    public void setVrIpiTributado(Double vrIpiTributado) {
        this.vrIpiTributado = vrIpiTributado;
    }

    @Column(name = "VR_PIS")
    public Double getVrPis() {
        return vrPis;
    }

    public void setVrPis(Double vrPis) {
        this.vrPis = vrPis;
    }

    @Column(name = "VR_PIS_ST")
    public Double getVrPisSt() {
        return vrPisSt;
    }

    public void setVrPisSt(Double vrPisSt) {
        this.vrPisSt = vrPisSt;
    }

    @Column(name = "PERC_REDUCAO_BCICMS")
    public Double getPercReducaoBCIcms() {
        return percReducaoBCIcms;
    }

    public void setPercReducaoBCIcms(Double percReducaoBCIcms) {
        this.percReducaoBCIcms = percReducaoBCIcms;
    }

    /**
     * aliquotaICMSSimples and valorICMSSimples form their own pair, separate from aliquotaIcms and
     * vrIcms. Nothing links the two sets.
     */
    @Column(name = "ALIQUOTA_ICMSSIMPLES")
    public Double getAliquotaICMSSimples() {
        return aliquotaICMSSimples;
    }

    public void setAliquotaICMSSimples(Double aliquotaICMSSimples) {
        this.aliquotaICMSSimples = aliquotaICMSSimples;
    }

    /**
     * Under property access the property name comes from the getter. Renaming getAliquotaIcmsST to
     * match the St casing of vrIcmsSt would also change the name JPQL queries use.
     */
    @Column(name = "ALIQUOTA_ICMS_ST")
    public Double getAliquotaIcmsST() {
        return aliquotaIcmsST;
    }

    public void setAliquotaIcmsST(Double aliquotaIcmsST) {
        this.aliquotaIcmsST = aliquotaIcmsST;
    }

    @Column(name = "VR_BC_CALCULO_ICMS")
    public Double getVrBcCalculoIcms() {
        return vrBcCalculoIcms;
    }

    public void setVrBcCalculoIcms(Double vrBcCalculoIcms) {
        this.vrBcCalculoIcms = vrBcCalculoIcms;
    }

    @Column(name = "INDICE_ALTERACAO_ICMS_ST")
    public Double getIndiceAlteracaoIcmsST() {
        return indiceAlteracaoIcmsST;
    }

    public void setIndiceAlteracaoIcmsST(Double indiceAlteracaoIcmsST) {
        this.indiceAlteracaoIcmsST = indiceAlteracaoIcmsST;
    }

    @Column(name = "VR_ICMSDISPENSADO")
    public Double getVrICMSDispensado() {
        return vrICMSDispensado;
    }

    public void setVrICMSDispensado(Double vrICMSDispensado) {
        this.vrICMSDispensado = vrICMSDispensado;
    }

    @Column(name = "VR_NAO_TRIB_ICMS")
    public Double getVrNaoTribICMS() {
        return vrNaoTribICMS;
    }

    public void setVrNaoTribICMS(Double vrNaoTribICMS) {
        this.vrNaoTribICMS = vrNaoTribICMS;
    }

    @Column(name = "VALOR_ICMSSIMPLES")
    public Double getValorICMSSimples() {
        return valorICMSSimples;
    }

    public void setValorICMSSimples(Double valorICMSSimples) {
        this.valorICMSSimples = valorICMSSimples;
    }

    @Column(name = "CALCULAR_ICMS_ST")
    public Short getCalcularIcmsST() {
        return calcularIcmsST;
    }

    public void setCalcularIcmsST(Short calcularIcmsST) {
        this.calcularIcmsST = calcularIcmsST;
    }

    @Column(name = "DESCONTO_PADRAO_ICMS_ST")
    public Double getDescontoPadraoIcmsST() {
        return descontoPadraoIcmsST;
    }

    public void setDescontoPadraoIcmsST(Double descontoPadraoIcmsST) {
        this.descontoPadraoIcmsST = descontoPadraoIcmsST;
    }

    /**
     * modalidadeIcmsSt is mapped like the other columns, through its annotated getter and plain
     * setter, and is read back as a possibly null Short.
     */
    @Column(name = "MODALIDADE_ICMS_ST")
    public Short getModalidadeIcmsSt() {
        return modalidadeIcmsSt;
    }

    public void setModalidadeIcmsSt(Short modalidadeIcmsSt) {
        this.modalidadeIcmsSt = modalidadeIcmsSt;
    }
}
