/*
 * Maps a travel advance to table ADIANTAMENTO_VIAGEM: who got it and how much, for which company,
 * cost centre and accounts, when it was registered, issued and closed, its accounting batch, and
 * the closings against it. The mapping is read from the getters. The many-to-one links load
 * lazily. The accounting batch and the closings list take every persistence operation from the
 * advance, so saving or deleting an advance does the same to them.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "ADIANTAMENTO_VIAGEM")
public class AdiantamentoViagem {

    private Long identificador;
    private CentroCusto centroCusto;
    private Date dataCadastro;
    private Date dataEmissao;
    private Date dataFechamento;
    private Empresa empresa;
    private String observacao;
    private Pessoa pessoa;
    private PlanoConta planoConta;
    private PlanoContaGerencial planoContaGerencial;
    private Double valorAdiantamento;
    private LoteContabil loteContabil;
    /**
     * Starts empty so closings can be added before the first save; each closing must also point
     * back through its adiantamentoViagem.
     */
    private List<FechamAdiantamentoViagem> fechamAdiantamentoViagem = new ArrayList<>();

    /**
     * Generated on insert into ID_ADIANTAMENTO_VIAGEM; null until the advance is first persisted.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_ADIANTAMENTO_VIAGEM")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazy, like every many-to-one here, so the cost centre may be a proxy that needs an open
     * persistence context on first use.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_CUSTO")
    public CentroCusto getCentroCusto() {
        return centroCusto;
    }

    public void setCentroCusto(CentroCusto centroCusto) {
        this.centroCusto = centroCusto;
    }

    /**
     * DATE type keeps only the day, as for the issue and closing dates below.
     */
    @Column(name = "DATA_CADASTRO")
    @Temporal(TemporalType.DATE)
    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    @Column(name = "DATA_EMISSAO")
    @Temporal(TemporalType.DATE)
    public Date getDataEmissao() {
        return dataEmissao;
    }

    public void setDataEmissao(Date dataEmissao) {
        this.dataEmissao = dataEmissao;
    }

    @Column(name = "DATA_FECHAMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataFechamento() {
        return dataFechamento;
    }

    public void setDataFechamento(Date dataFechamento) {
        this.dataFechamento = dataFechamento;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @Column(name = "OBSERVACAO")
    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA")
    public Pessoa getPessoa() {
        return pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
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
     * Boxed Double, so an advance with no value yet reads null and arithmetic on it must handle
     * that.
     */
    @Column(name = "VALOR_ADIANTAMENTO")
    public Double getValorAdiantamento() {
        return valorAdiantamento;
    }

    public void setValorAdiantamento(Double valorAdiantamento) {
        this.valorAdiantamento = valorAdiantamento;
    }

    /**
     * CascadeType.ALL on a many-to-one: persisting the advance also persists a new LoteContabil,
     * and removing the advance removes the referenced LoteContabil as well.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_LOTE_CONTABIL")
    public LoteContabil getLoteContabil() {
        return loteContabil;
    }

    public void setLoteContabil(LoteContabil loteContabil) {
        this.loteContabil = loteContabil;
    }

    /**
     * Owned by FechamAdiantamentoViagem.adiantamentoViagem. Persist and remove carry from the
     * advance to every closing, and because orphanRemoval is on, a closing taken out of this list
     * is deleted when changes are flushed.
     */
    @OneToMany(mappedBy = "adiantamentoViagem", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<FechamAdiantamentoViagem> getFechamAdiantamentoViagem() {
        return fechamAdiantamentoViagem;
    }

    public void setFechamAdiantamentoViagem(List<FechamAdiantamentoViagem> fechamAdiantamentoViagem) {
        this.fechamAdiantamentoViagem = fechamAdiantamentoViagem;
    }
}
