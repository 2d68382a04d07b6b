/*
 * Maps each MOVIMENTO_BANCARIO row to a JPA entity whose mapping annotations sit on the getters,
 * so the provider reads and writes its state through these accessors. Plain columns hold three
 * dates, a text, a Double amount and two Short values. Lazy many-to-one references point at
 * related rows. Two one-to-many lists are owned and cascaded from this side through an
 * ID_MOVIMENTO_BANCARIO foreign key in the child tables. The LoteContabil reference is cascaded as
 * well, so persisting or removing the movement carries through to it.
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
@Table(name = "MOVIMENTO_BANCARIO")
public class MovimentoBancario {

    private Long identificador;
    private Date dataLancamento;
    private Empresa empresa;
    private String historico;
    /**
     * Starts as an empty list, so children can be added through the getter on a new instance
     * without a null check; passing null to the setter removes that guarantee.
     */
    private List<LancamentoCtbGerencial> lancCtbGerencial = new ArrayList<>();
    private PlanoContaGerencial planoContaGerencial;
    private Short debCred;
    private Double valor;
    private ContaValores contaValor;
    private Date dataCompensacao;
    private GrupoDeBaixaFormas grupoDeBaixaFormas;
    private List<ContraPartMovimentoBancario> contraPartMovimentoBancario = new ArrayList<>();
    private Date dataCadastro;
    private Short contabilizado;
    private ModeloLancamentoBancario modeloLancamentoBancario;
    private PlanoConta planoConta;
    private LoteContabil loteContabil;

    @Id
    @GeneratedValue
    @Column(name = "ID_MOVIMENTO_BANCARIO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * TemporalType.DATE keeps only the calendar date, so any time of day set on this Date is lost
     * on a round trip through the database.
     */
    @Column(name = "DATA_LANCAMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataLancamento() {
        return dataLancamento;
    }

    public void setDataLancamento(Date dataLancamento) {
        this.dataLancamento = dataLancamento;
    }

    /**
     * Lazy: the Empresa is loaded on first access, which needs an open persistence context. No
     * cascade is set, so the Empresa must already be managed when this movement is saved.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @Column(name = "HISTORICO")
    public String getHistorico() {
        return historico;
    }

    public void setHistorico(String historico) {
        this.historico = historico;
    }

    /**
     * No mappedBy, so this side owns the link: the provider writes ID_MOVIMENTO_BANCARIO into each
     * LancamentoCtbGerencial row itself. CascadeType.ALL persists, merges and removes the entries
     * along with this movement. orphanRemoval is not set, so dropping an entry from the list
     * clears its foreign key rather than deleting its row.
     */
    @OneToMany(cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_MOVIMENTO_BANCARIO")
    public List<LancamentoCtbGerencial> getLancCtbGerencial() {
        return lancCtbGerencial;
    }

    public void setLancCtbGerencial(List<LancamentoCtbGerencial> lancCtbGerencial) {
        this.lancCtbGerencial = lancCtbGerencial;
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
     * Any Short is accepted here, and nothing in this class limits the range; a NULL column reads
     * back as null, not zero.
     */
    @Column(name = "DEB_CRED")
    public Short getDebCred() {
        return debCred;
    }

    public void setDebCred(Short debCred) {
        this.debCred = debCred;
    }

    /**
     * The amount is a binary floating-point Double, so sums such as 0.1 + 0.2 come out as
     * 0.30000000000000004 unless they are rounded.
     */
    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONTA_VALOR")
    public ContaValores getContaValor() {
        return contaValor;
    }

    public void setContaValor(ContaValores contaValor) {
        this.contaValor = contaValor;
    }

    @Column(name = "DATA_COMPENSACAO")
    @Temporal(TemporalType.DATE)
    public Date getDataCompensacao() {
        return dataCompensacao;
    }

    public void setDataCompensacao(Date dataCompensacao) {
        this.dataCompensacao = dataCompensacao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRUPO_BAIXA_FORMAS")
    public GrupoDeBaixaFormas getGrupoDeBaixaFormas() {
        return grupoDeBaixaFormas;
    }

    public void setGrupoDeBaixaFormas(GrupoDeBaixaFormas grupoDeBaixaFormas) {
        this.grupoDeBaixaFormas = grupoDeBaixaFormas;
    }

    /**
     * Same ownership as lancCtbGerencial: the join column lives in the child table, every
     * operation cascades from here, and there is no orphan removal.
     */
    @OneToMany(cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_MOVIMENTO_BANCARIO")
    public List<ContraPartMovimentoBancario> getContraPartMovimentoBancario() {
        return contraPartMovimentoBancario;
    }

    public void setContraPartMovimentoBancario(List<ContraPartMovimentoBancario> contraPartMovimentoBancario) {
        this.contraPartMovimentoBancario = contraPartMovimentoBancario;
    }

    /**
     * Unlike the two DATE columns, TIMESTAMP keeps the time of day as well as the date.
     */
    @Column(name = "DATA_CADASTRO")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    @Column(name = "CONTABILIZADO")
    public Short getContabilizado() {
        return contabilizado;
    }

    public void setContabilizado(Short contabilizado) {
        this.contabilizado = contabilizado;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MODELO_LANCAMENTO_BANCARIO")
    public ModeloLancamentoBancario getModeloLancamentoBancario() {
        return modeloLancamentoBancario;
    }

    public void setModeloLancamentoBancario(ModeloLancamentoBancario modeloLancamentoBancario) {
        this.modeloLancamentoBancario = modeloLancamentoBancario;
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
     * Cascade on a many-to-one: persisting this movement also persists a new LoteContabil set
     * here, and removing the movement also removes the LoteContabil it references.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_LOTE_CONTABIL")
    public LoteContabil getLoteContabil() {
        return loteContabil;
    }

    public void setLoteContabil(LoteContabil loteContabil) {
        this.loteContabil = loteContabil;
    }
}
