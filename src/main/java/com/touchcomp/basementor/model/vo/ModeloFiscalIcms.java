/*
 * Maps MODELO_FISCAL_ICMS to a JPA entity that holds one set of ICMS settings as Short columns,
 * Double columns and two lazy many-to-one links. Because @Id sits on getIdentificador, every
 * column is mapped through its getter, and the provider fills the entity through the setters. No
 * method computes anything: each getter returns its field and each setter overwrites it.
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
@Table(name = "MODELO_FISCAL_ICMS")
public class ModeloFiscalIcms {

    private Long identificador;
    /**
     * The include flags here and below are Short wrappers, so a column may hold null as well as
     * any numeric code. Nothing in the class checks or defaults them, so a caller that unboxes one
     * without a null check gets a NullPointerException.
     */
    private Short incluiSeguro;
    private Short incluiFrete;
    private Short incluiDespAcess;
    private Short incluiDesconto;
    /**
     * The ST-suffixed flags are separate columns from their plain counterparts above, so setting
     * one never changes the other.
     */
    private Short incluiSeguroST;
    private Short incluiFreteST;
    private Short incluiDespAcessST;
    private Short incluiDescontoST;
    private Short incluiIPIST;
    private Short incluirIcmsDesonerado;
    /**
     * The Double rates, indexes and reductions are stored as given, with no range check or
     * rounding. A null value is kept as null and is not the same as zero.
     */
    private Double reducaoBaseCalcIcmsST;
    private Short ipiCompoeBCDifAliquota;
    private Short calcularIcmsST;
    private Double indiceAlteracaoIcmsST;
    private Double aliquotaIcmsST;
    /**
     * incidenciaIcms and modalidadeIcms are links to other entities, while tipoAliquotaIcms and
     * modalidadeIcmsSt are plain Short columns. The links are read through foreign keys and the
     * Short fields are read directly.
     */
    private IncidenciaIcms incidenciaIcms;
    private Short recuperarTributosIcms;
    private Short tipoAliquotaIcms;
    private Double aliquotaIcms;
    private Double reducaoBaseCalcIcms;
    private ModalidadeIcms modalidadeIcms;
    private Short modalidadeIcmsSt;

    @Id
    @GeneratedValue
    @Column(name = "ID_MODELO_FISCAL_ICMS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "INCLUI_SEGURO")
    public Short getIncluiSeguro() {
        return incluiSeguro;
    }

    public void setIncluiSeguro(Short incluiSeguro) {
        this.incluiSeguro = incluiSeguro;
    }

    @Column(name = "INCLUI_FRETE")
    public Short getIncluiFrete() {
        return incluiFrete;
    }

    public void setIncluiFrete(Short incluiFrete) {
        this.incluiFrete = incluiFrete;
    }

    @Column(name = "INCLUI_DESP_ACESS")
    public Short getIncluiDespAcess() {
        return incluiDespAcess;
    }

    public void setIncluiDespAcess(Short incluiDespAcess) {
        this.incluiDespAcess = incluiDespAcess;
    }

    @Column(name = "INCLUI_DESCONTO")
    public Short getIncluiDesconto() {
        return incluiDesconto;
    }

    public void setIncluiDesconto(Short incluiDesconto) {
        this.incluiDesconto = incluiDesconto;
    }

    @Column(name = "INCLUI_SEGURO_ST")
    public Short getIncluiSeguroST() {
        return incluiSeguroST;
    }

    public void setIncluiSeguroST(Short incluiSeguroST) {
        this.incluiSeguroST = incluiSeguroST;
    }

    @Column(name = "INCLUI_FRETE_ST")
    public Short getIncluiFreteST() {
        return incluiFreteST;
    }

    public void setIncluiFreteST(Short incluiFreteST) {
        this.incluiFreteST = incluiFreteST;
    }

    @Column(name = "INCLUI_DESP_ACESS_ST")
    public Short getIncluiDespAcessST() {
        return incluiDespAcessST;
    }

    public void setIncluiDespAcessST(Short incluiDespAcessST) {
        this.incluiDespAcessST = incluiDespAcessST;
    }

    @Column(name = "INCLUI_DESCONTO_ST")
    public Short getIncluiDescontoST() {
        return incluiDescontoST;
    }

    public void setIncluiDescontoST(Short incluiDescontoST) {
        this.incluiDescontoST = incluiDescontoST;
    }

    @Column(name = "INCLUI_IPIST")
    public Short getIncluiIPIST() {
        return incluiIPIST;
    }

    public void setIncluiIPIST(Short incluiIPIST) {
        this.incluiIPIST = incluiIPIST;
    }

    @Column(name = "INCLUIR_ICMS_DESONERADO")
    public Short getIncluirIcmsDesonerado() {
        return incluirIcmsDesonerado;
    }

    public void setIncluirIcmsDesonerado(Short incluirIcmsDesonerado) {
        this.incluirIcmsDesonerado = incluirIcmsDesonerado;
    }

    @Column(name = "REDUCAO_BASE_CALC_ICMS_ST")
    public Double getReducaoBaseCalcIcmsST() {
        return reducaoBaseCalcIcmsST;
    }

    public void setReducaoBaseCalcIcmsST(Double reducaoBaseCalcIcmsST) {
        this.reducaoBaseCalcIcmsST = reducaoBaseCalcIcmsST;
    }

    @Column(name = "IPI_COMPOE_BCDIF_ALIQUOTA")
    public Short getIpiCompoeBCDifAliquota() {
        return ipiCompoeBCDifAliquota;
    }

    public void setIpiCompoeBCDifAliquota(Short ipiCompoeBCDifAliquota) {
        this.ipiCompoeBCDifAliquota = ipiCompoeBCDifAliquota;
    }

    @Column(name = "CALCULAR_ICMS_ST")
    public Short getCalcularIcmsST() {
        return calcularIcmsST;
    }

    public void setCalcularIcmsST(Short calcularIcmsST) {
        this.calcularIcmsST = calcularIcmsST;
    }

    @Column(name = "INDICE_ALTERACAO_ICMS_ST")
    public Double getIndiceAlteracaoIcmsST() {
        return indiceAlteracaoIcmsST;
    }

    public void setIndiceAlteracaoIcmsST(Double indiceAlteracaoIcmsST) {
        this.indiceAlteracaoIcmsST = indiceAlteracaoIcmsST;
    }

    @Column(name = "ALIQUOTA_ICMS_ST")
    public Double getAliquotaIcmsST() {
        return aliquotaIcmsST;
    }

    public void setAliquotaIcmsST(Double aliquotaIcmsST) {
        this.aliquotaIcmsST = aliquotaIcmsST;
    }

    /**
     * Fetched lazily through the foreign key ID_INCIDENCIA_ICMS. The getter may return a proxy
     * that needs an open persistence context to load. Setting null clears the link and deletes
     * nothing.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_INCIDENCIA_ICMS")
    public IncidenciaIcms getIncidenciaIcms() {
        return incidenciaIcms;
    }

    public void setIncidenciaIcms(IncidenciaIcms incidenciaIcms) {
        this.incidenciaIcms = incidenciaIcms;
    }

    @Column(name = "RECUPERAR_TRIBUTOS_ICMS")
    public Short getRecuperarTributosIcms() {
        return recuperarTributosIcms;
    }

    public void setRecuperarTributosIcms(Short recuperarTributosIcms) {
        this.recuperarTributosIcms = recuperarTributosIcms;
    }

    @Column(name = "TIPO_ALIQUOTA_ICMS")
    public Short getTipoAliquotaIcms() {
        return tipoAliquotaIcms;
    }

    public void setTipoAliquotaIcms(Short tipoAliquotaIcms) {
        this.tipoAliquotaIcms = tipoAliquotaIcms;
    }

    @Column(name = "ALIQUOTA_ICMS")
    public Double getAliquotaIcms() {
        return aliquotaIcms;
    }

    public void setAliquotaIcms(Double aliquotaIcms) {
        this.aliquotaIcms = aliquotaIcms;
    }

    @Column(name = "REDUCAO_BASE_CALC_ICMS")
    public Double getReducaoBaseCalcIcms() {
        return reducaoBaseCalcIcms;
    }

    public void setReducaoBaseCalcIcms(Double reducaoBaseCalcIcms) {
        this.reducaoBaseCalcIcms = reducaoBaseCalcIcms;
    }

    /**
     * Lazy like incidenciaIcms. The foreign key is ID_MODALIDADE_ICMS, unlike the ST modality,
     * which is stored inline as a Short.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MODALIDADE_ICMS")
    public ModalidadeIcms getModalidadeIcms() {
        return modalidadeIcms;
    }

    public void setModalidadeIcms(ModalidadeIcms modalidadeIcms) {
        this.modalidadeIcms = modalidadeIcms;
    }

    @Column(name = "MODALIDADE_ICMS_ST")
    public Short getModalidadeIcmsSt() {
        return modalidadeIcmsSt;
    }

    public void setModalidadeIcmsSt(Short modalidadeIcmsSt) {
        this.modalidadeIcmsSt = modalidadeIcmsSt;
    }
}
