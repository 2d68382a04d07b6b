/*
 * Maps OPCOES_CUPOM_FISCAL, a settings row for one Empresa. It holds a credit and a debit
 * PlanoConta, a CentroEstoque and two Short settings. Every reference is a lazy many-to-one join
 * loaded on first read, and all mapping lives on the getters.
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
@Table(name = "OPCOES_CUPOM_FISCAL")
public class OpcoesCupomFiscal {

    private Long identificador;
    /**
     * Both account fields point at PlanoConta, through separate columns ID_PLANO_CONTA_CRED_CUPOM
     * and ID_PLANO_CONTA_DEB_CUPOM. Nothing in this class stops them from naming the same row.
     */
    private PlanoConta planoContaCredCupom;
    private PlanoConta planoContaDebCupom;
    private Empresa empresa;
    private CentroEstoque centroEstoque;
    /**
     * Both Short settings are nullable wrappers with no range checked here. A NULL column yields
     * null rather than zero, so unboxing needs a null check.
     */
    private Short gerarMovBancarioCheque;
    private Short gerarTitulosCrediario;

    @Id
    @GeneratedValue
    @Column(name = "ID_OPCOES_CUPOM_FISCAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_CRED_CUPOM")
    public PlanoConta getPlanoContaCredCupom() {
        return planoContaCredCupom;
    }

    public void setPlanoContaCredCupom(PlanoConta planoContaCredCupom) {
        this.planoContaCredCupom = planoContaCredCupom;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_DEB_CUPOM")
    public PlanoConta getPlanoContaDebCupom() {
        return planoContaDebCupom;
    }

    public void setPlanoContaDebCupom(PlanoConta planoContaDebCupom) {
        this.planoContaDebCupom = planoContaDebCupom;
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
     * ID_CENTRO_ESTOQUE is its own foreign key, and the CentroEstoque is fetched only when this
     * getter's result is first used.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_ESTOQUE")
    public CentroEstoque getCentroEstoque() {
        return centroEstoque;
    }

    public void setCentroEstoque(CentroEstoque centroEstoque) {
        this.centroEstoque = centroEstoque;
    }

    @Column(name = "GERAR_MOV_BANCARIO_CHEQUE")
    public Short getGerarMovBancarioCheque() {
        return gerarMovBancarioCheque;
    }

    public void setGerarMovBancarioCheque(Short gerarMovBancarioCheque) {
        this.gerarMovBancarioCheque = gerarMovBancarioCheque;
    }

    @Column(name = "GERAR_TITULOS_CREDIARIO")
    public Short getGerarTitulosCrediario() {
        return gerarTitulosCrediario;
    }

    public void setGerarTitulosCrediario(Short gerarTitulosCrediario) {
        this.gerarTitulosCrediario = gerarTitulosCrediario;
    }
}
