/*
 * Maps a row of LANCAMENTO_CENTRO_CUSTO: a quantity and a valor posted to a CentroCusto for an
 * Empresa on a date, optionally tied to a GradeCor, with Short flags for entSaida and provisao.
 * LancCtoItemNota and LancCtoSaidaItemNota reference it with CascadeType.ALL, so those rows create
 * it on save and delete it when they are deleted. Its own associations are lazy and not cascaded.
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
@Table(name = "LANCAMENTO_CENTRO_CUSTO")
public class LancamentoCentroCusto {

    private Long identificador;
    private Date dataCadastro;
    private Empresa empresa;
    private Short entSaida;
    private CentroCusto centroCusto;
    private Date dataLancamento;
    private GradeCor gradeCor;
    private Short provisao;
    private Double quantidade;
    private Double valor;

    @Id
    @GeneratedValue
    @Column(name = "ID_LANCAMENTO_CENTRO_CUSTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Unlike in Lancamento, both dates here are DATE columns, so dataCadastro keeps only the day
     * and the time of registration is lost.
     */
    @Column(name = "DATA_CADASTRO")
    @Temporal(TemporalType.DATE)
    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    /**
     * A Short flag written as set to ENT_SAIDA, like PROVISAO below; this class applies no range
     * or null check to either.
     */
    @Column(name = "ENT_SAIDA")
    public Short getEntSaida() {
        return entSaida;
    }

    public void setEntSaida(Short entSaida) {
        this.entSaida = entSaida;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_CUSTO")
    public CentroCusto getCentroCusto() {
        return centroCusto;
    }

    public void setCentroCusto(CentroCusto centroCusto) {
        this.centroCusto = centroCusto;
    }

    @Column(name = "DATA_LANCAMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataLancamento() {
        return dataLancamento;
    }

    public void setDataLancamento(Date dataLancamento) {
        this.dataLancamento = dataLancamento;
    }

    /**
     * A nullable lazy link; an entry with no GradeCor writes null to ID_GRADE_COR.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRADE_COR")
    public GradeCor getGradeCor() {
        return gradeCor;
    }

    public void setGradeCor(GradeCor gradeCor) {
        this.gradeCor = gradeCor;
    }

    @Column(name = "PROVISAO")
    public Short getProvisao() {
        return provisao;
    }

    public void setProvisao(Short provisao) {
        this.provisao = provisao;
    }

    /**
     * Quantity and valor are independent columns; this class derives no unit price from them.
     */
    @Column(name = "QUANTIDADE")
    public Double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Double quantidade) {
        this.quantidade = quantidade;
    }

    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }
}
