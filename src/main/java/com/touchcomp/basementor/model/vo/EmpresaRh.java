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
@Table(name = "EMPRESA_RH")
public class EmpresaRh {

    private Long identificador;
    private Empresa empresa;
    private CentroCusto centroCustoPadrao;
    private Short validarAlocacaoTomador;
    private Double percInssEmpresa;
    private TipoCalculoEvento tpAtestadoHoras;
    private TipoCalculoEvento tipoCalculoAtestado;
    private TipoCalculoEvento tpFaltaHoras;
    private TipoCalculoEvento tpFaltas;
    private TipoCalculoEvento tpCalculoHoraViagem;
    private TipoCalculoEvento tpInss;
    private TipoCalculoEvento tpInssDec;
    private TipoCalculoEvento tpIrrf;
    private TipoCalculoEvento tpIrrfDec;
    private TipoCalculoEvento tpFgts;
    private Double indiceFAP;
    private Double percRat;
    private Double percDescontoAvisoIndenizadoCusteio;

    @Id
    @GeneratedValue
    @Column(name = "ID_EMPRESA_RH")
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

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_CUSTO_PADRAO")
    public CentroCusto getCentroCustoPadrao() {
        return centroCustoPadrao;
    }

    public void setCentroCustoPadrao(CentroCusto centroCustoPadrao) {
        this.centroCustoPadrao = centroCustoPadrao;
    }

    @Column(name = "VALIDAR_ALOCACAO_TOMADOR")
    public Short getValidarAlocacaoTomador() {
        return validarAlocacaoTomador;
    }

    public void setValidarAlocacaoTomador(Short validarAlocacaoTomador) {
        this.validarAlocacaoTomador = validarAlocacaoTomador;
    }

    @Column(name = "PERC_INSS_EMPRESA")
    public Double getPercInssEmpresa() {
        return percInssEmpresa;
    }

    public void setPercInssEmpresa(Double percInssEmpresa) {
        this.percInssEmpresa = percInssEmpresa;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TP_ATESTADO_HORAS")
    public TipoCalculoEvento getTpAtestadoHoras() {
        return tpAtestadoHoras;
    }

    public void setTpAtestadoHoras(TipoCalculoEvento tpAtestadoHoras) {
        this.tpAtestadoHoras = tpAtestadoHoras;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_CALCULO_ATESTADO")
    public TipoCalculoEvento getTipoCalculoAtestado() {
        return tipoCalculoAtestado;
    }

    public void setTipoCalculoAtestado(TipoCalculoEvento tipoCalculoAtestado) {
        this.tipoCalculoAtestado = tipoCalculoAtestado;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TP_FALTA_HORAS")
    public TipoCalculoEvento getTpFaltaHoras() {
        return tpFaltaHoras;
    }

    public void setTpFaltaHoras(TipoCalculoEvento tpFaltaHoras) {
        this.tpFaltaHoras = tpFaltaHoras;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TP_FALTAS")
    public TipoCalculoEvento getTpFaltas() {
        return tpFaltas;
    }

    public void setTpFaltas(TipoCalculoEvento tpFaltas) {
        this.tpFaltas = tpFaltas;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TP_CALCULO_HORA_VIAGEM")
    public TipoCalculoEvento getTpCalculoHoraViagem() {
        return tpCalculoHoraViagem;
    }

    public void setTpCalculoHoraViagem(TipoCalculoEvento tpCalculoHoraViagem) {
        this.tpCalculoHoraViagem = tpCalculoHoraViagem;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TP_INSS")
    public TipoCalculoEvento getTpInss() {
        return tpInss;
    }

    public void setTpInss(TipoCalculoEvento tpInss) {
        this.tpInss = tpInss;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TP_INSS_DEC")
    public TipoCalculoEvento getTpInssDec() {
        return tpInssDec;
    }

    public void setTpInssDec(TipoCalculoEvento tpInssDec) {
        this.tpInssDec = tpInssDec;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TP_IRRF")
    public TipoCalculoEvento getTpIrrf() {
        return tpIrrf;
    }

    public void setTpIrrf(TipoCalculoEvento tpIrrf) {
        this.tpIrrf = tpIrrf;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TP_IRRF_DEC")
    public TipoCalculoEvento getTpIrrfDec() {
        return tpIrrfDec;
    }

    public void setTpIrrfDec(TipoCalculoEvento tpIrrfDec) {
        this.tpIrrfDec = tpIrrfDec;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TP_FGTS")
    public TipoCalculoEvento getTpFgts() {
        return tpFgts;
    }

    public void setTpFgts(TipoCalculoEvento tpFgts) {
        this.tpFgts = tpFgts;
    }

    @Column(name = "INDICE_FAP")
    public Double getIndiceFAP() {
        return indiceFAP;
    }

    public void setIndiceFAP(Double indiceFAP) {
        this.indiceFAP = indiceFAP;
    }

    @Column(name = "PERC_RAT")
    public Double getPercRat() {
        return percRat;
    }

    public void setPercRat(Double percRat) {
        this.percRat = percRat;
    }

    @Column(name = "PERC_DESC_AVISO_IND_CUSTEIO")
    public Double getPercDescontoAvisoIndenizadoCusteio() {
        return percDescontoAvisoIndenizadoCusteio;
    }

    public void setPercDescontoAvisoIndenizadoCusteio(Double percDescontoAvisoIndenizadoCusteio) {
        this.percDescontoAvisoIndenizadoCusteio = percDescontoAvisoIndenizadoCusteio;
    }
}
