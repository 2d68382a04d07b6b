/*
 * Maps CLIENTE rows: a client code, a lazily loaded Pessoa, two separate PlanoConta references, a
 * classification, and an inverse one-to-one link to its ClienteFaturamento. The faturamento side
 * owns the ID_CLIENTE foreign key. Every other reference is a foreign key column in this table.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name = "CLIENTE")
public class Cliente {

    private Long identificador;
    private String codigoCliente;
    private Pessoa pessoa;
    private ClienteFaturamento faturamento;
    private PlanoConta planoConta;
    private PlanoConta planoContaAntecip;
    private ClassificacaoClientes classificacaoClientes;

    @Id
    @GeneratedValue
    @Column(name = "ID_CLIENTE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Mapped with a length of 20, which only affects generated schema; the setter does not enforce
     * it.
     */
    @Column(name = "CODIGO_CLIENTE", length = 20)
    public String getCodigoCliente() {
        return codigoCliente;
    }

    public void setCodigoCliente(String codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    /**
     * Lazy many-to-one references may be loaded only when first read, which needs an open
     * persistence context at that point.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA")
    public Pessoa getPessoa() {
        return pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    /**
     * Only ClienteFaturamento.setCliente writes the link, so both sides must be set; persisting,
     * merging or removing this client cascades to its faturamento.
     */
    @OneToOne(mappedBy = "cliente", cascade = CascadeType.ALL)
    public ClienteFaturamento getFaturamento() {
        return faturamento;
    }

    public void setFaturamento(ClienteFaturamento faturamento) {
        this.faturamento = faturamento;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA")
    public PlanoConta getPlanoConta() {
        return planoConta;
    }

    public void setPlanoConta(PlanoConta planoConta) {
        this.planoConta = planoConta;
    }

    /**
     * Uses its own ID_PLANO_CONTA_ANTECIP column, so it can point to the same PlanoConta as
     * planoConta or a different one.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_ANTECIP")
    public PlanoConta getPlanoContaAntecip() {
        return planoContaAntecip;
    }

    public void setPlanoContaAntecip(PlanoConta planoContaAntecip) {
        this.planoContaAntecip = planoContaAntecip;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CLASSIFICACAO_CLIENTES")
    public ClassificacaoClientes getClassificacaoClientes() {
        return classificacaoClientes;
    }

    public void setClassificacaoClientes(ClassificacaoClientes classificacaoClientes) {
        this.classificacaoClientes = classificacaoClientes;
    }
}
