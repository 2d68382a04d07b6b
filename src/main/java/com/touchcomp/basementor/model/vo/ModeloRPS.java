/*
 * Maps MODELO_RPS to a JPA entity with a credit and a debit account link, a CNAE link, Double tax
 * rates, String codes and Short type switches. The annotations are on the getters, so the provider
 * accesses the entity through its accessors. Every getter returns its field unchanged, and every
 * setter overwrites it.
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
@Table(name = "MODELO_RPS")
public class ModeloRPS {

    private Long identificador;
    /**
     * Two links to PlanoConta use separate columns, ID_CONTA_CREDITO and ID_CONTA_DEBITO. Nothing
     * here stops both from pointing to the same account or from being null.
     */
    private PlanoConta contaCredito;
    private PlanoConta contaDebito;
    /**
     * The Short switches, entradaSaida and the tipo fields and gerarFinanceiro below, are nullable
     * wrappers. The class does not decode or check them.
     */
    private Short entradaSaida;
    /**
     * The rates are separate Double columns, stored without bounds or rounding. A null rate stays
     * null and is not turned into zero.
     */
    private Double aliquotaCofins;
    private Double aliquotaCSLL;
    private Double aliquotaINSS;
    private Double aliquotaIRRF;
    private Double aliquotaISS;
    private Double aliquotaOutros;
    private Double aliquotaPis;
    private CNAE cnae;
    /**
     * No length is given on these String columns, so generated schemas use the JPA default length
     * of 255.
     */
    private String codigoTributacaoServ;
    private String serie;
    private Short tipoRps;
    private Short tipoIss;
    private Short tipoPis;
    private Short tipoCofins;
    private Short gerarFinanceiro;

    @Id
    @GeneratedValue
    @Column(name = "ID_MODELO_RPS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazy many-to-one. The getter may return a proxy that needs an open persistence context to
     * load. The same applies to contaDebito and cnae.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONTA_CREDITO")
    public PlanoConta getContaCredito() {
        return contaCredito;
    }

    public void setContaCredito(PlanoConta contaCredito) {
        this.contaCredito = contaCredito;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONTA_DEBITO")
    public PlanoConta getContaDebito() {
        return contaDebito;
    }

    public void setContaDebito(PlanoConta contaDebito) {
        this.contaDebito = contaDebito;
    }

    @Column(name = "ENTRADA_SAIDA")
    public Short getEntradaSaida() {
        return entradaSaida;
    }

    public void setEntradaSaida(Short entradaSaida) {
        this.entradaSaida = entradaSaida;
    }

    @Column(name = "ALIQUOTA_COFINS")
    public Double getAliquotaCofins() {
        return aliquotaCofins;
    }

    public void setAliquotaCofins(Double aliquotaCofins) {
        this.aliquotaCofins = aliquotaCofins;
    }

    @Column(name = "ALIQUOTA_CSLL")
    public Double getAliquotaCSLL() {
        return aliquotaCSLL;
    }

    public void setAliquotaCSLL(Double aliquotaCSLL) {
        this.aliquotaCSLL = aliquotaCSLL;
    }

    @Column(name = "ALIQUOTA_INSS")
    public Double getAliquotaINSS() {
        return aliquotaINSS;
    }

    public void setAliquotaINSS(Double aliquotaINSS) {
        this.aliquotaINSS = aliquotaINSS;
    }

    @Column(name = "ALIQUOTA_IRRF")
    public Double getAliquotaIRRF() {
        return aliquotaIRRF;
    }

    public void setAliquotaIRRF(Double aliquotaIRRF) {
        this.aliquotaIRRF = aliquotaIRRF;
    }

    @Column(name = "ALIQUOTA_ISS")
    public Double getAliquotaISS() {
        return aliquotaISS;
    }

    public void setAliquotaISS(Double aliquotaISS) {
        this.aliquotaISS = aliquotaISS;
    }

    @Column(name = "ALIQUOTA_OUTROS")
    public Double getAliquotaOutros() {
        return aliquotaOutros;
    }

    public void setAliquotaOutros(Double aliquotaOutros) {
        this.aliquotaOutros = aliquotaOutros;
    }

    @Column(name = "ALIQUOTA_PIS")
    public Double getAliquotaPis() {
        return aliquotaPis;
    }

    public void setAliquotaPis(Double aliquotaPis) {
        this.aliquotaPis = aliquotaPis;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CNAE")
    public CNAE getCnae() {
        return cnae;
    }

    public void setCnae(CNAE cnae) {
        this.cnae = cnae;
    }

    @Column(name = "CODIGO_TRIBUTACAO_SERV")
    public String getCodigoTributacaoServ() {
        return codigoTributacaoServ;
    }

    public void setCodigoTributacaoServ(String codigoTributacaoServ) {
        this.codigoTributacaoServ = codigoTributacaoServ;
    }

    @Column(name = "SERIE")
    public String getSerie() {
        return serie;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    @Column(name = "TIPO_RPS")
    public Short getTipoRps() {
        return tipoRps;
    }

    public void setTipoRps(Short tipoRps) {
        this.tipoRps = tipoRps;
    }

    @Column(name = "TIPO_ISS")
    public Short getTipoIss() {
        return tipoIss;
    }

    public void setTipoIss(Short tipoIss) {
        this.tipoIss = tipoIss;
    }

    @Column(name = "TIPO_PIS")
    public Short getTipoPis() {
        return tipoPis;
    }

    public void setTipoPis(Short tipoPis) {
        this.tipoPis = tipoPis;
    }

    @Column(name = "TIPO_COFINS")
    public Short getTipoCofins() {
        return tipoCofins;
    }

    public void setTipoCofins(Short tipoCofins) {
        this.tipoCofins = tipoCofins;
    }

    @Column(name = "GERAR_FINANCEIRO")
    public Short getGerarFinanceiro() {
        return gerarFinanceiro;
    }

    public void setGerarFinanceiro(Short gerarFinanceiro) {
        this.gerarFinanceiro = gerarFinanceiro;
    }
}
