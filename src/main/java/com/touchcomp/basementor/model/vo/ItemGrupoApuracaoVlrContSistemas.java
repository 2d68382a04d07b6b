/*
 * Maps a row of ITEM_GRUPO_APUR_VLR_CONT_SIST to a JPA entity that ties one
 * ClienteFinancContSistemas to a set of monetary amounts, a Short flag and two separate Rps
 * references. Every relation loads lazily, and the mapping annotations are on the getters, so the
 * provider accesses state through these getter and setter pairs. Every value uses a wrapper type,
 * so absent columns come back as null rather than zero.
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
@Table(name = "ITEM_GRUPO_APUR_VLR_CONT_SIST")
public class ItemGrupoApuracaoVlrContSistemas {

    private Long identificador;
    private ClienteFinancContSistemas clienteFinancContSistemas;
    /**
     * The Double amounts are stored independently; this class never sums them or derives one from
     * another, so any total has to be computed by the caller.
     */
    private Double valorMensal;
    private Double valorOutrosServicos;
    private Double valorReembolso;
    private Double valorVenda;
    /**
     * Short column whose values this class does not interpret; it sits alongside valorFatMensInf,
     * but no logic here connects the two.
     */
    private Short infValorFatMensal;
    private Double valorFatMensInf;
    /**
     * rpsMensal and rpsVenda are two independent foreign keys to Rps, in ID_RPS_MENSAL and
     * ID_RPS_VENDA, so either may be null and both may point at the same row.
     */
    private Rps rpsMensal;
    private Rps rpsVenda;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_GRUPO_APUR_VLR_CONT")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CLIENTE_FINANC_CONT_SIST")
    public ClienteFinancContSistemas getClienteFinancContSistemas() {
        return clienteFinancContSistemas;
    }

    public void setClienteFinancContSistemas(ClienteFinancContSistemas clienteFinancContSistemas) {
        this.clienteFinancContSistemas = clienteFinancContSistemas;
    }

    @Column(name = "VALOR_MENSAL")
    public Double getValorMensal() {
        return valorMensal;
    }

    public void setValorMensal(Double valorMensal) {
        this.valorMensal = valorMensal;
    }

    @Column(name = "VALOR_OUTROS_SERVICOS")
    public Double getValorOutrosServicos() {
        return valorOutrosServicos;
    }

    public void setValorOutrosServicos(Double valorOutrosServicos) {
        this.valorOutrosServicos = valorOutrosServicos;
    }

    @Column(name = "VALOR_REEMBOLSO")
    public Double getValorReembolso() {
        return valorReembolso;
    }

    public void setValorReembolso(Double valorReembolso) {
        this.valorReembolso = valorReembolso;
    }

    @Column(name = "VALOR_VENDA")
    public Double getValorVenda() {
        return valorVenda;
    }

    public void setValorVenda(Double valorVenda) {
        this.valorVenda = valorVenda;
    }

    @Column(name = "INF_VALOR_FAT_MENSAL")
    public Short getInfValorFatMensal() {
        return infValorFatMensal;
    }

    public void setInfValorFatMensal(Short infValorFatMensal) {
        this.infValorFatMensal = infValorFatMensal;
    }

    @Column(name = "VALOR_FAT_MENS_INF")
    public Double getValorFatMensInf() {
        return valorFatMensInf;
    }

    public void setValorFatMensInf(Double valorFatMensInf) {
        this.valorFatMensInf = valorFatMensInf;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_RPS_MENSAL")
    public Rps getRpsMensal() {
        return rpsMensal;
    }

    public void setRpsMensal(Rps rpsMensal) {
        this.rpsMensal = rpsMensal;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_RPS_VENDA")
    public Rps getRpsVenda() {
        return rpsVenda;
    }

    public void setRpsVenda(Rps rpsVenda) {
        this.rpsVenda = rpsVenda;
    }
}
