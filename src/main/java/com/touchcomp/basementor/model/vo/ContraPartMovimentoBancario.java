/*
 * Maps each row of CONTRA_PART_MOVIMENTO_BANCARIO to a JPA entity. The mapping annotations sit on
 * the getters, which makes the provider read and write state through these accessors rather than
 * the fields. The entity holds two Short codes, free-text historico, a Short flag column and a
 * Double valor. It also has lazy many-to-one links to HistoricoPadrao, PlanoConta,
 * PlanoContaGerencial and LancamentoCtbGerencial. Only the LancamentoCtbGerencial link cascades,
 * so its lifecycle follows this row while the other three targets are managed on their own.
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
import javax.persistence.Table;

@Entity
@Table(name = "CONTRA_PART_MOVIMENTO_BANCARIO")
public class ContraPartMovimentoBancario {

    private Long identificador;
    private Short debCred;
    private Short buscaTitulos;
    private String historico;
    private HistoricoPadrao historicoPadrao;
    private PlanoConta planoConta;
    private PlanoContaGerencial planoContaGerencial;
    private Short contraPartidaGeradaModeloLancamentoBancario;
    private Double valor;
    private LancamentoCtbGerencial lancamentoCtbGerencial;

    @Id
    @GeneratedValue
    @Column(name = "ID_CONTRA_PART_MOV_BANCARIO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The Short code is stored exactly as given. No range is checked here, and null is allowed
     * because the wrapper type is used.
     */
    @Column(name = "DEB_CRED")
    public Short getDebCred() {
        return debCred;
    }

    public void setDebCred(Short debCred) {
        this.debCred = debCred;
    }

    @Column(name = "BUSCA_TITULOS")
    public Short getBuscaTitulos() {
        return buscaTitulos;
    }

    public void setBuscaTitulos(Short buscaTitulos) {
        this.buscaTitulos = buscaTitulos;
    }

    @Column(name = "HISTORICO")
    public String getHistorico() {
        return historico;
    }

    public void setHistorico(String historico) {
        this.historico = historico;
    }

    /**
     * Lazily fetched, so the HistoricoPadrao may be a proxy. It is only loaded when a method is
     * called on it while a persistence context is open.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HISTORICO_PADRAO")
    public HistoricoPadrao getHistoricoPadrao() {
        return historicoPadrao;
    }

    public void setHistoricoPadrao(HistoricoPadrao historicoPadrao) {
        this.historicoPadrao = historicoPadrao;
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
    @JoinColumn(name = "ID_PLANO_CONTA_GERENCIAL")
    public PlanoContaGerencial getPlanoContaGerencial() {
        return planoContaGerencial;
    }

    public void setPlanoContaGerencial(PlanoContaGerencial planoContaGerencial) {
        this.planoContaGerencial = planoContaGerencial;
    }

    /**
     * The column name is cut down to CONTRA_PART_GERADA_MODELO_LANC while the property keeps the
     * long name. JPQL queries must use the property name and native SQL the column name.
     */
    @Column(name = "CONTRA_PART_GERADA_MODELO_LANC")
    public Short getContraPartidaGeradaModeloLancamentoBancario() {
        return contraPartidaGeradaModeloLancamentoBancario;
    }

    public void setContraPartidaGeradaModeloLancamentoBancario(Short contraPartidaGeradaModeloLancamentoBancario) {
        this.contraPartidaGeradaModeloLancamentoBancario = contraPartidaGeradaModeloLancamentoBancario;
    }

    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    /**
     * CascadeType.ALL repeats persist, merge, remove, refresh and detach from this entity onto the
     * linked LancamentoCtbGerencial. As a result, a new unsaved entry is inserted together with
     * this row, and removing this row also removes the entry.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_LANCAMENTO_CTB_GERENCIAL")
    public LancamentoCtbGerencial getLancamentoCtbGerencial() {
        return lancamentoCtbGerencial;
    }

    public void setLancamentoCtbGerencial(LancamentoCtbGerencial lancamentoCtbGerencial) {
        this.lancamentoCtbGerencial = lancamentoCtbGerencial;
    }
}
