/*
 * Maps CONTA_SALARIO_COLABORADOR: account data for a Pessoa, made of agencia and contaCorrente
 * texts, each with a dv companion, plus cnpj and dac texts, an ativo value, and links to
 * InstituicaoValores and NumeroRazaoContaBancaria. The three references are lazy and carry no
 * cascade, so linked rows are read on demand and must be saved on their own. Nothing here
 * validates or derives values, and every field is passed in and out as given.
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
@Table(name = "CONTA_SALARIO_COLABORADOR")
public class ContaSalarioColaborador {

    private Long identificador;
    private Pessoa pessoa;
    /**
     * This is a Short rather than a boolean, so null is possible alongside any number stored.
     */
    private Short ativo;
    private InstituicaoValores instituicaoValor;
    /**
     * The account pieces are Strings, which keeps leading zeros. No length is given, so the JPA
     * default of 255 characters applies to this column and to the similar text columns below.
     */
    private String agencia;
    private String dvAgencia;
    private String contaCorrente;
    private String dvContaCorrente;
    private String cnpj;
    private String dac;
    private NumeroRazaoContaBancaria numRazaoContaBancaria;

    @Id
    @GeneratedValue
    @Column(name = "ID_CONTA_SALARIO_COLABORADOR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Setting a Pessoa here writes only its key to ID_PESSOA, and the person row is loaded when
     * first read.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA")
    public Pessoa getPessoa() {
        return pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    @Column(name = "ATIVO")
    public Short getAtivo() {
        return ativo;
    }

    public void setAtivo(Short ativo) {
        this.ativo = ativo;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_INSTITUICAO_VALORES")
    public InstituicaoValores getInstituicaoValor() {
        return instituicaoValor;
    }

    public void setInstituicaoValor(InstituicaoValores instituicaoValor) {
        this.instituicaoValor = instituicaoValor;
    }

    @Column(name = "AGENCIA")
    public String getAgencia() {
        return agencia;
    }

    public void setAgencia(String agencia) {
        this.agencia = agencia;
    }

    @Column(name = "DV_AGENCIA")
    public String getDvAgencia() {
        return dvAgencia;
    }

    public void setDvAgencia(String dvAgencia) {
        this.dvAgencia = dvAgencia;
    }

    @Column(name = "CONTA_CORRENTE")
    public String getContaCorrente() {
        return contaCorrente;
    }

    public void setContaCorrente(String contaCorrente) {
        this.contaCorrente = contaCorrente;
    }

    @Column(name = "DV_CONTA_CORRENTE")
    public String getDvContaCorrente() {
        return dvContaCorrente;
    }

    public void setDvContaCorrente(String dvContaCorrente) {
        this.dvContaCorrente = dvContaCorrente;
    }

    /**
     * Stored as text, so any formatting or leading zeros are kept exactly as set.
     */
    @Column(name = "CNPJ")
    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }

    @Column(name = "DAC")
    public String getDac() {
        return dac;
    }

    public void setDac(String dac) {
        this.dac = dac;
    }

    /**
     * This reuses the join column name found in ContaValores, but it belongs to a different table,
     * so the two mappings change independently.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NUMERO_RAZAO_CONTA_BANCARIA")
    public NumeroRazaoContaBancaria getNumRazaoContaBancaria() {
        return numRazaoContaBancaria;
    }

    public void setNumRazaoContaBancaria(NumeroRazaoContaBancaria numRazaoContaBancaria) {
        this.numRazaoContaBancaria = numRazaoContaBancaria;
    }
}
