/*
 * Maps one CARTEIRA_COBRANCA row to a JPA entity, with every mapping annotation on a getter.
 * Because @Id sits on a getter, the persistence provider uses property access and reads and writes
 * state through these getters and setters rather than the fields. Besides two strings and a Short,
 * the row holds four many-to-one references, each stored as a foreign-key column and loaded
 * lazily. The class has no logic of its own: callers fill the properties, and the provider
 * supplies the identifier when it persists the row.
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
@Table(name = "CARTEIRA_COBRANCA")
public class CarteiraCobranca {

    private Long identificador;
    private Short pagamentoCnab;
    private Empresa empresa;
    private ContaValores contaValor;
    private String codigoCarteira;
    private String variacaoCarteira;
    private PlanoConta planoConta;
    private SituacaoCobranca situacaoCobranca;

    @Id
    @GeneratedValue
    @Column(name = "ID_CARTEIRA_COBRANCA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "PAGAMENTO_CNAB")
    public Short getPagamentoCnab() {
        return pagamentoCnab;
    }

    public void setPagamentoCnab(Short pagamentoCnab) {
        this.pagamentoCnab = pagamentoCnab;
    }

    /**
     * With lazy fetching this getter may hand back an uninitialised proxy, whose state can be
     * loaded only while the persistence context that produced it is still open. The same holds for
     * the other three references below.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONTA_VALOR")
    public ContaValores getContaValor() {
        return contaValor;
    }

    public void setContaValor(ContaValores contaValor) {
        this.contaValor = contaValor;
    }

    @Column(name = "CODIGO_CARTEIRA")
    public String getCodigoCarteira() {
        return codigoCarteira;
    }

    public void setCodigoCarteira(String codigoCarteira) {
        this.codigoCarteira = codigoCarteira;
    }

    @Column(name = "VARIACAO_CARTEIRA")
    public String getVariacaoCarteira() {
        return variacaoCarteira;
    }

    public void setVariacaoCarteira(String variacaoCarteira) {
        this.variacaoCarteira = variacaoCarteira;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA")
    public PlanoConta getPlanoConta() {
        return planoConta;
    }

    public void setPlanoConta(PlanoConta planoConta) {
        this.planoConta = planoConta;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SITUACAO_COBRANCA")
    public SituacaoCobranca getSituacaoCobranca() {
        return situacaoCobranca;
    }

    public void setSituacaoCobranca(SituacaoCobranca situacaoCobranca) {
        this.situacaoCobranca = situacaoCobranca;
    }
}
