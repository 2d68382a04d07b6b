/*
 * Persists one Colaborador's monthly cost breakdown in ITEM_CUSTO_MENSAL_COLABORADOR, under an
 * ApuracaoCustoProvisao and charged to a CentroCusto. It holds the monthly cost, several Double
 * charge and provision amounts, and their stored total. The full constructor fills every amount
 * plus colaborador and centroCusto. The parent ApuracaoCustoProvisao must be set afterwards, and
 * the key is assigned by JPA. No amount is derived in this class.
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
@Table(name = "ITEM_CUSTO_MENSAL_COLABORADOR")
public class ItemCustoMensalColaborador {

    private Long identificador;
    private ApuracaoCustoProvisao apuracaoCusto;
    private Colaborador colaborador;
    private CentroCusto centroCusto;
    private Double vlrCustoMensal;
    private Double vlrFgts;
    private Double vlrMultaRecisao;
    private Double vlrAvisoIndenizado;
    private Double vlrInssTerceiros;
    private Double provisaoDec;
    private Double provisaoFerias;
    private Double inssEmpresa;
    /**
     * Stored as given, not summed from the fields above. For example, a caller passing
     * vlrCustoMensal 1000 and vlrFgts 80 must supply the total itself, and changing one part later
     * leaves this value stale until it is set again.
     */
    private Double totalCustoColaborador;

    /**
     * JPA needs a no-argument constructor to build instances when loading rows, because another
     * constructor is declared.
     */
    public ItemCustoMensalColaborador() {
    }

    /**
     * The first eight arguments are all Double, so swapping two still compiles and stores the
     * wrong amount. After them come colaborador, then totalCustoColaborador, with centroCusto
     * last. identificador and apuracaoCusto stay null until they are set.
     */
    public ItemCustoMensalColaborador(Double vlrCustoMensal, Double vlrFgts, Double vlrMultaRecisao, Double vlrAvisoIndenizado, Double vlrInssTerceiros, Double provisaoDec, Double provisaoFerias, Double inssEmpresa, Colaborador colaborador, Double totalCustoColaborador, CentroCusto centroCusto) {
        this.vlrCustoMensal = vlrCustoMensal;
        this.vlrFgts = vlrFgts;
        this.vlrMultaRecisao = vlrMultaRecisao;
        this.vlrAvisoIndenizado = vlrAvisoIndenizado;
        this.vlrInssTerceiros = vlrInssTerceiros;
        this.provisaoDec = provisaoDec;
        this.provisaoFerias = provisaoFerias;
        this.inssEmpresa = inssEmpresa;
        this.colaborador = colaborador;
        this.totalCustoColaborador = totalCustoColaborador;
        this.centroCusto = centroCusto;
    }

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_CUSTO_MENSAL_COLAB")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * A lazy link to the ApuracaoCustoProvisao that groups these items, stored in column
     * ID_APURACAO_CUSTO_PROVISAO. JPQL queries use the property name apuracaoCusto, while native
     * SQL uses the column name.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_APURACAO_CUSTO_PROVISAO")
    public ApuracaoCustoProvisao getApuracaoCusto() {
        return apuracaoCusto;
    }

    public void setApuracaoCusto(ApuracaoCustoProvisao apuracaoCusto) {
        this.apuracaoCusto = apuracaoCusto;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COLABORADOR")
    public Colaborador getColaborador() {
        return colaborador;
    }

    public void setColaborador(Colaborador colaborador) {
        this.colaborador = colaborador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_CUSTO")
    public CentroCusto getCentroCusto() {
        return centroCusto;
    }

    public void setCentroCusto(CentroCusto centroCusto) {
        this.centroCusto = centroCusto;
    }

    @Column(name = "VLR_CUSTO_MENSAL")
    public Double getVlrCustoMensal() {
        return vlrCustoMensal;
    }

    public void setVlrCustoMensal(Double vlrCustoMensal) {
        this.vlrCustoMensal = vlrCustoMensal;
    }

    @Column(name = "VLR_FGTS")
    public Double getVlrFgts() {
        return vlrFgts;
    }

    public void setVlrFgts(Double vlrFgts) {
        this.vlrFgts = vlrFgts;
    }

    @Column(name = "VLR_MULTA_RECISAO")
    public Double getVlrMultaRecisao() {
        return vlrMultaRecisao;
    }

    public void setVlrMultaRecisao(Double vlrMultaRecisao) {
        this.vlrMultaRecisao = vlrMultaRecisao;
    }

    @Column(name = "VLR_AVISO_INDENIZADO")
    public Double getVlrAvisoIndenizado() {
        return vlrAvisoIndenizado;
    }

    public void setVlrAvisoIndenizado(Double vlrAvisoIndenizado) {
        this.vlrAvisoIndenizado = vlrAvisoIndenizado;
    }

    @Column(name = "VLR_INSS_TERCEIROS")
    public Double getVlrInssTerceiros() {
        return vlrInssTerceiros;
    }

    public void setVlrInssTerceiros(Double vlrInssTerceiros) {
        this.vlrInssTerceiros = vlrInssTerceiros;
    }

    @Column(name = "PROVISAO_DEC")
    public Double getProvisaoDec() {
        return provisaoDec;
    }

    public void setProvisaoDec(Double provisaoDec) {
        this.provisaoDec = provisaoDec;
    }

    @Column(name = "PROVISAO_FERIAS")
    public Double getProvisaoFerias() {
        return provisaoFerias;
    }

    public void setProvisaoFerias(Double provisaoFerias) {
        this.provisaoFerias = provisaoFerias;
    }

    @Column(name = "INSS_EMPRESA")
    public Double getInssEmpresa() {
        return inssEmpresa;
    }

    public void setInssEmpresa(Double inssEmpresa) {
        this.inssEmpresa = inssEmpresa;
    }

    @Column(name = "TOTAL_CUSTO_COLABORADOR")
    public Double getTotalCustoColaborador() {
        return totalCustoColaborador;
    }

    public void setTotalCustoColaborador(Double totalCustoColaborador) {
        this.totalCustoColaborador = totalCustoColaborador;
    }
}
