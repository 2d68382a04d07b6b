/*
 * Maps CHEQUE_TERCEIROS to a JPA entity that records one cheque row: its number, bank, agency and
 * account strings, amount, and entry and due dates. It also holds six lazily loaded many-to-one
 * references, each stored as its own foreign-key column. One of them points to CarteiraCobranca,
 * the entity mapped in CARTEIRA_COBRANCA. The provider reads and writes everything through the
 * annotated getters because @Id sits on a getter. The class enforces no relationship between these
 * columns, so any reference may stay null.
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
@Table(name = "CHEQUE_TERCEIROS")
public class ChequeTerceiros {

    private Long identificador;
    /**
     * numero is an Integer here, so the NUMERO column is mapped to a 32-bit value.
     */
    private Integer numero;
    private String agencia;
    private String contaCorrente;
    private String banco;
    private Pessoa pessoa;
    private Date dataEntrada;
    private Empresa empresa;
    private Double valor;
    private GrupoDeBaixaFormas grupoDeBaixaFormasPag;
    private CompensacaoChequeTerceiros compensacaoCheque;
    private BaixaChequeTerceiros baixaChequeTerceiros;
    private Date dataVencimento;
    private CarteiraCobranca carteiraCobranca;

    @Id
    @GeneratedValue
    @Column(name = "ID_CHEQUE_TERCEIROS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "NUMERO")
    public Integer getNumero() {
        return numero;
    }

    public void setNumero(Integer numero) {
        this.numero = numero;
    }

    /**
     * agencia and banco are limited to length 10 and contaCorrente to 20 in generated DDL only.
     * Values are kept as strings, so leading zeros survive.
     */
    @Column(name = "AGENCIA", length = 10)
    public String getAgencia() {
        return agencia;
    }

    public void setAgencia(String agencia) {
        this.agencia = agencia;
    }

    @Column(name = "CONTA_CORRENTE", length = 20)
    public String getContaCorrente() {
        return contaCorrente;
    }

    public void setContaCorrente(String contaCorrente) {
        this.contaCorrente = contaCorrente;
    }

    @Column(name = "BANCO", length = 10)
    public String getBanco() {
        return banco;
    }

    public void setBanco(String banco) {
        this.banco = banco;
    }

    /**
     * The Pessoa is loaded lazily. Reading its state needs an open persistence context, and the
     * same applies to the other references in this class.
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
     * DATE keeps only the day, so the time part of dataEntrada is dropped when the row is stored.
     */
    @Column(name = "DATA_ENTRADA")
    @Temporal(TemporalType.DATE)
    public Date getDataEntrada() {
        return dataEntrada;
    }

    public void setDataEntrada(Date dataEntrada) {
        this.dataEntrada = dataEntrada;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    /**
     * The property name ends in Pag but the type is GrupoDeBaixaFormas. JPQL uses
     * grupoDeBaixaFormasPag, and the column is ID_GRUPO_DE_BAIXA_FORMAS_PAG.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRUPO_DE_BAIXA_FORMAS_PAG")
    public GrupoDeBaixaFormas getGrupoDeBaixaFormasPag() {
        return grupoDeBaixaFormasPag;
    }

    public void setGrupoDeBaixaFormasPag(GrupoDeBaixaFormas grupoDeBaixaFormasPag) {
        this.grupoDeBaixaFormasPag = grupoDeBaixaFormasPag;
    }

    /**
     * The column name is shortened to ID_COMPENSACAO_CHEQUE_TERC, while the property is
     * compensacaoCheque. Native SQL and JPQL must each use their own name.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COMPENSACAO_CHEQUE_TERC")
    public CompensacaoChequeTerceiros getCompensacaoCheque() {
        return compensacaoCheque;
    }

    public void setCompensacaoCheque(CompensacaoChequeTerceiros compensacaoCheque) {
        this.compensacaoCheque = compensacaoCheque;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_BAIXA_CHEQUE_TERCEIROS")
    public BaixaChequeTerceiros getBaixaChequeTerceiros() {
        return baixaChequeTerceiros;
    }

    public void setBaixaChequeTerceiros(BaixaChequeTerceiros baixaChequeTerceiros) {
        this.baixaChequeTerceiros = baixaChequeTerceiros;
    }

    /**
     * Like dataEntrada, this is a day-only date; comparisons after reload see midnight rather than
     * any time that was set.
     */
    @Column(name = "DATA_VENCIMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataVencimento() {
        return dataVencimento;
    }

    public void setDataVencimento(Date dataVencimento) {
        this.dataVencimento = dataVencimento;
    }

    /**
     * Joins to CarteiraCobranca through ID_CARTEIRA_COBRANCA, the same column name that entity
     * uses for its own key.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CARTEIRA_COBRANCA")
    public CarteiraCobranca getCarteiraCobranca() {
        return carteiraCobranca;
    }

    public void setCarteiraCobranca(CarteiraCobranca carteiraCobranca) {
        this.carteiraCobranca = carteiraCobranca;
    }
}
