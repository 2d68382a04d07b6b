/*
 * Maps each row of TITULO to one entity that carries its amounts, rates, dates, numeric flags and
 * text codes, plus lazy many-to-one links to the many records a title can be tied to. Because @Id
 * sits on a getter, the provider reads and writes every property through getters and setters, so
 * mapping annotations must stay on the getters. Two collections hang off the title: ledger entries
 * that reference it through their own ID_TITULO column, and representative rows that own the link
 * themselves. Apart from those two lists and the text built by toString, the class holds plain
 * state and computes nothing.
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
@Table(name = "TITULO")
public class Titulo {

    /**
     * Each field is a wrapper or reference type, so a new Titulo holds null everywhere except the
     * two lists. No column here is declared non-nullable, so those nulls are written as they are.
     */
    private Long identificador;
    private Double valorSaldo;
    private Short numParcTituloEstnota;
    private InfPagamentoNfTerceiros infPagamentoNfTerceiros;
    private InfPagamentoNfPropria infPagamentoNfPropria;
    private Empresa empresa;
    private ArquivamentoDoc arquivoDoc;
    private Date dataVencimento;
    private Pessoa pessoa;
    private Double valor;
    private Date dataEmissao;
    private Short antecipado;
    private Short provisao;
    private TipoDoc tipoDoc;
    private CarteiraCobranca carteiraCobranca;
    private Short pagRec;
    private ItemDistribuicaoSobraCooperado itemDistribuicaoSobraCooperado;
    private OrdemCompra ordemCompra;
    private AdiantamentoViagem adiantamentoViagem;
    /**
     * A second AdiantamentoViagem link stored in its own column; nothing ties it to
     * adiantamentoViagem, so the two may point to different rows or either may be null.
     */
    private AdiantamentoViagem adiantamentoViagemFechamento;
    private ApuracaoLocacaoContrato apuracaoLocacaoContrato;
    private CompensacaoChequeTerceiros compensacaoChequeTerceiros;
    private Cte cte;
    private CupomFiscal cupomFiscal;
    private Date dataCadastro;
    private Date dataCompetencia;
    private Date dataVencimentoBase;
    private Double descontoFinanceiro;
    private DevolucaoPedComercio devolucaoPedComercio;
    private DevolucaoVendas devolucaoVendas;
    private FaturaCte faturaCte;
    private FaturaTitulos faturaTitulos;
    private FechamentoFolha fechamentoFolha;
    private GeracaoTitulos geracaoTitulos;
    private InfPagamentoPedido infPagamentoPedido;
    /**
     * Starts as an empty list, so a new instance never returns null here; only passing null to the
     * setter can make it null.
     */
    private List<LancamentoCtbGerencial> lancCtbGerencial = new ArrayList<>();
    private LoteContabil loteAdLancamentos;
    private Short naoCompoeFluxo;
    private NotaContratoLocacao notaContratoLocacao;
    private Short numeroParcelas;
    private String observacao;
    private OrdemServicoInspecao ordemServicoInspecao;
    private PedidoComercio pedidoComercio;
    private Double percJurosMes;
    private Double percMulta;
    private Double percDescontoMes;
    private PlanoConta planoConta;
    private RenegociacaoTitulos renegociacaoTitulos;
    private List<TituloRepresentante> representantes = new ArrayList<>();
    private RetornoCnabCobranca retornoCnabCobranca;
    private Rps rps;
    private SegundaViaDocumento segundaViaDocumento;
    private Short tipoPessoa;
    private TitulosFolha titulosFolha;
    private Double valorAdicional;
    private Double valorJurosEmbutido;
    private Double valorMultaEmbutida;
    private Double vrAbatimento;
    private Double vrDescontoCondicional;
    private Double vrIofPago;
    private Double vrJurosDia;
    private Date dataLimiteDesconto;
    private Short lancContAdicDocFinanc;
    /**
     * A second CarteiraCobranca reference in a separate column from carteiraCobranca; the class
     * never copies one into the other.
     */
    private CarteiraCobranca cartCobrancaDestino;
    private CancAntecTitulos cancAntecTitulos;
    /**
     * Kept apart from cancAntecTitulos in its own column, so a title can point to one
     * CancAntecTitulos through one link and a different one through the other.
     */
    private CancAntecTitulos cancAntecTitulosOrigem;
    private DuplicataTransporte duplicataTransporte;
    private GeracaoFaturamento geracaoFaturamento;
    private PreFaturamentoPed preFaturamentoPed;
    private LancamentoEventoCooperado lancamentoEventoCooperado;
    private ConfiguracaoCnab configuracaoCnab;
    private String codigoDeBarras;
    private String codigoReceitaFederal;
    private String identificadorFGTS;
    private String lacreConectividadeSocial;
    private String linhaDigitavel;
    private Date dataAplicacaoMulta;
    private Date dataInicioJuros;
    /**
     * A second Pessoa link, independent of pessoa; toString reads only pessoa, never this one.
     */
    private Pessoa sacadorAvalista;
    private Double valorDescontosEmbutido;
    private ContratoLocacao contratoLocacao;
    private Double valorDespBancPaga;
    private NFCeControleCaixa nfCeControleCaixa;
    private ControleCaixaFiscal controleCaixaFiscal;
    /**
     * Same target type as lancamentoEventoCooperado but a different join column, so the two links
     * are set and read separately.
     */
    private LancamentoEventoCooperado lancamentoCooperado;

    @Id
    @GeneratedValue
    @Column(name = "ID_TITULO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * VALOR_SALDO is stored on its own; nothing in this class derives it from valor or updates it
     * when valor changes, so callers must keep the two consistent.
     */
    @Column(name = "VALOR_SALDO")
    public Double getValorSaldo() {
        return valorSaldo;
    }

    public void setValorSaldo(Double valorSaldo) {
        this.valorSaldo = valorSaldo;
    }

    @Column(name = "NUM_PARC_TITULO_ESTNOTA")
    public Short getNumParcTituloEstnota() {
        return numParcTituloEstnota;
    }

    public void setNumParcTituloEstnota(Short numParcTituloEstnota) {
        this.numParcTituloEstnota = numParcTituloEstnota;
    }

    /**
     * Lazy many-to-one: the foreign key lives in TITULO, and the related row is fetched only when
     * first reached through the getter. Reading it after the persistence context has closed may
     * fail, and the same holds for every lazy link below.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_INF_PAGAMENTO_NF_TERCEIROS")
    public InfPagamentoNfTerceiros getInfPagamentoNfTerceiros() {
        return infPagamentoNfTerceiros;
    }

    public void setInfPagamentoNfTerceiros(InfPagamentoNfTerceiros infPagamentoNfTerceiros) {
        this.infPagamentoNfTerceiros = infPagamentoNfTerceiros;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_INF_PAGAMENTO_NF_PROPRIA")
    public InfPagamentoNfPropria getInfPagamentoNfPropria() {
        return infPagamentoNfPropria;
    }

    public void setInfPagamentoNfPropria(InfPagamentoNfPropria infPagamentoNfPropria) {
        this.infPagamentoNfPropria = infPagamentoNfPropria;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ARQUIVAMENTO_DOC")
    public ArquivamentoDoc getArquivoDoc() {
        return arquivoDoc;
    }

    public void setArquivoDoc(ArquivamentoDoc arquivoDoc) {
        this.arquivoDoc = arquivoDoc;
    }

    /**
     * TemporalType.DATE keeps only the calendar day, so a Date set with a time such as 15:30 comes
     * back at midnight after a reload. The same applies to every DATE-mapped field in this class.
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
     * This is the link toString reads; if it is null, the text "null" is returned.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA")
    public Pessoa getPessoa() {
        return pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    @Column(name = "DATA_EMISSAO")
    @Temporal(TemporalType.DATE)
    public Date getDataEmissao() {
        return dataEmissao;
    }

    public void setDataEmissao(Date dataEmissao) {
        this.dataEmissao = dataEmissao;
    }

    /**
     * Numeric flag kept as a Short, not a Boolean: no range is enforced here, and null is distinct
     * from every value. ANTECIPADO, PROVISAO, PAG_REC, NAO_COMPOE_FLUXO and the other Short
     * columns follow the same rule.
     */
    @Column(name = "ANTECIPADO")
    public Short getAntecipado() {
        return antecipado;
    }

    public void setAntecipado(Short antecipado) {
        this.antecipado = antecipado;
    }

    @Column(name = "PROVISAO")
    public Short getProvisao() {
        return provisao;
    }

    public void setProvisao(Short provisao) {
        this.provisao = provisao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_DOC")
    public TipoDoc getTipoDoc() {
        return tipoDoc;
    }

    public void setTipoDoc(TipoDoc tipoDoc) {
        this.tipoDoc = tipoDoc;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CARTEIRA_COBRANCA")
    public CarteiraCobranca getCarteiraCobranca() {
        return carteiraCobranca;
    }

    public void setCarteiraCobranca(CarteiraCobranca carteiraCobranca) {
        this.carteiraCobranca = carteiraCobranca;
    }

    @Column(name = "PAG_REC")
    public Short getPagRec() {
        return pagRec;
    }

    public void setPagRec(Short pagRec) {
        this.pagRec = pagRec;
    }

    /**
     * The join column is spelled ID_ITEM_DISTRIBUICAO_SOBRA_COOP, which differs from the property
     * name, so a rename must keep this exact spelling.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_DISTRIBUICAO_SOBRA_COOP")
    public ItemDistribuicaoSobraCooperado getItemDistribuicaoSobraCooperado() {
        return itemDistribuicaoSobraCooperado;
    }

    public void setItemDistribuicaoSobraCooperado(ItemDistribuicaoSobraCooperado itemDistribuicaoSobraCooperado) {
        this.itemDistribuicaoSobraCooperado = itemDistribuicaoSobraCooperado;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ORDEM_COMPRA")
    public OrdemCompra getOrdemCompra() {
        return ordemCompra;
    }

    public void setOrdemCompra(OrdemCompra ordemCompra) {
        this.ordemCompra = ordemCompra;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ADIANTAMENTO_VIAGEM")
    public AdiantamentoViagem getAdiantamentoViagem() {
        return adiantamentoViagem;
    }

    public void setAdiantamentoViagem(AdiantamentoViagem adiantamentoViagem) {
        this.adiantamentoViagem = adiantamentoViagem;
    }

    /**
     * The join column ID_ADIANTAMENTO_VIAGEM_FECHAMEN must match the database spelling exactly; it
     * is unrelated to the ID_ADIANTAMENTO_VIAGEM column above.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ADIANTAMENTO_VIAGEM_FECHAMEN")
    public AdiantamentoViagem getAdiantamentoViagemFechamento() {
        return adiantamentoViagemFechamento;
    }

    public void setAdiantamentoViagemFechamento(AdiantamentoViagem adiantamentoViagemFechamento) {
        this.adiantamentoViagemFechamento = adiantamentoViagemFechamento;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_APURACAO_LOCACAO_CONTRATO")
    public ApuracaoLocacaoContrato getApuracaoLocacaoContrato() {
        return apuracaoLocacaoContrato;
    }

    public void setApuracaoLocacaoContrato(ApuracaoLocacaoContrato apuracaoLocacaoContrato) {
        this.apuracaoLocacaoContrato = apuracaoLocacaoContrato;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COMPENSACAO_CHEQUE_TERCEIROS")
    public CompensacaoChequeTerceiros getCompensacaoChequeTerceiros() {
        return compensacaoChequeTerceiros;
    }

    public void setCompensacaoChequeTerceiros(CompensacaoChequeTerceiros compensacaoChequeTerceiros) {
        this.compensacaoChequeTerceiros = compensacaoChequeTerceiros;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CTE")
    public Cte getCte() {
        return cte;
    }

    public void setCte(Cte cte) {
        this.cte = cte;
    }

    /**
     * Mapped to ID_CUPOM_FISC, not a name built from the type, so the column string must be kept
     * as it is.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CUPOM_FISC")
    public CupomFiscal getCupomFiscal() {
        return cupomFiscal;
    }

    public void setCupomFiscal(CupomFiscal cupomFiscal) {
        this.cupomFiscal = cupomFiscal;
    }

    /**
     * No default is assigned, so the date stays null unless a caller sets it before saving.
     */
    @Column(name = "DATA_CADASTRO")
    @Temporal(TemporalType.DATE)
    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    @Column(name = "DATA_COMPETENCIA")
    @Temporal(TemporalType.DATE)
    public Date getDataCompetencia() {
        return dataCompetencia;
    }

    public void setDataCompetencia(Date dataCompetencia) {
        this.dataCompetencia = dataCompetencia;
    }

    /**
     * Stored separately from dataVencimento; the class never compares the two or derives one from
     * the other.
     */
    @Column(name = "DATA_VENCIMENTO_BASE")
    @Temporal(TemporalType.DATE)
    public Date getDataVencimentoBase() {
        return dataVencimentoBase;
    }

    public void setDataVencimentoBase(Date dataVencimentoBase) {
        this.dataVencimentoBase = dataVencimentoBase;
    }

    @Column(name = "DESCONTO_FINANCEIRO")
    public Double getDescontoFinanceiro() {
        return descontoFinanceiro;
    }

    public void setDescontoFinanceiro(Double descontoFinanceiro) {
        this.descontoFinanceiro = descontoFinanceiro;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_DEVOLUCAO_PED_COMERCIO")
    public DevolucaoPedComercio getDevolucaoPedComercio() {
        return devolucaoPedComercio;
    }

    public void setDevolucaoPedComercio(DevolucaoPedComercio devolucaoPedComercio) {
        this.devolucaoPedComercio = devolucaoPedComercio;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_DEVOLUCAO_VENDAS")
    public DevolucaoVendas getDevolucaoVendas() {
        return devolucaoVendas;
    }

    public void setDevolucaoVendas(DevolucaoVendas devolucaoVendas) {
        this.devolucaoVendas = devolucaoVendas;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_FATURA_CTE")
    public FaturaCte getFaturaCte() {
        return faturaCte;
    }

    public void setFaturaCte(FaturaCte faturaCte) {
        this.faturaCte = faturaCte;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_FATURA_TITULOS")
    public FaturaTitulos getFaturaTitulos() {
        return faturaTitulos;
    }

    public void setFaturaTitulos(FaturaTitulos faturaTitulos) {
        this.faturaTitulos = faturaTitulos;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_FECHAMENTO_FOLHA")
    public FechamentoFolha getFechamentoFolha() {
        return fechamentoFolha;
    }

    public void setFechamentoFolha(FechamentoFolha fechamentoFolha) {
        this.fechamentoFolha = fechamentoFolha;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GERACAO_TITULOS")
    public GeracaoTitulos getGeracaoTitulos() {
        return geracaoTitulos;
    }

    public void setGeracaoTitulos(GeracaoTitulos geracaoTitulos) {
        this.geracaoTitulos = geracaoTitulos;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_INF_PAGAMENTO_PEDIDO")
    public InfPagamentoPedido getInfPagamentoPedido() {
        return infPagamentoPedido;
    }

    public void setInfPagamentoPedido(InfPagamentoPedido infPagamentoPedido) {
        this.infPagamentoPedido = infPagamentoPedido;
    }

    /**
     * Unidirectional one-to-many: the foreign key ID_TITULO sits in the LancamentoCtbGerencial
     * table and is managed from this side. CascadeType.ALL carries persist, merge and remove of
     * the title to every entry in the list. Because orphanRemoval is not set, taking an entry out
     * of the list does not by itself delete that entry.
     */
    @OneToMany(cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_TITULO")
    public List<LancamentoCtbGerencial> getLancCtbGerencial() {
        return lancCtbGerencial;
    }

    public void setLancCtbGerencial(List<LancamentoCtbGerencial> lancCtbGerencial) {
        this.lancCtbGerencial = lancCtbGerencial;
    }

    /**
     * Unlike the other many-to-one links, this one cascades ALL: persisting, merging or removing
     * the title is also applied to the referenced LoteContabil, including remove.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_LOTE_AD_LANCAMENTOS")
    public LoteContabil getLoteAdLancamentos() {
        return loteAdLancamentos;
    }

    public void setLoteAdLancamentos(LoteContabil loteAdLancamentos) {
        this.loteAdLancamentos = loteAdLancamentos;
    }

    @Column(name = "NAO_COMPOE_FLUXO")
    public Short getNaoCompoeFluxo() {
        return naoCompoeFluxo;
    }

    public void setNaoCompoeFluxo(Short naoCompoeFluxo) {
        this.naoCompoeFluxo = naoCompoeFluxo;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NOTA_CONTRATO_LOCACAO")
    public NotaContratoLocacao getNotaContratoLocacao() {
        return notaContratoLocacao;
    }

    public void setNotaContratoLocacao(NotaContratoLocacao notaContratoLocacao) {
        this.notaContratoLocacao = notaContratoLocacao;
    }

    /**
     * Independent of numParcTituloEstnota; nothing here checks that one is consistent with the
     * other.
     */
    @Column(name = "NUMERO_PARCELAS")
    public Short getNumeroParcelas() {
        return numeroParcelas;
    }

    public void setNumeroParcelas(Short numeroParcelas) {
        this.numeroParcelas = numeroParcelas;
    }

    /**
     * No length is declared, so generated schema uses the provider default, and the setter does
     * not trim or check the text.
     */
    @Column(name = "OBSERVACAO")
    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ORDEM_SERVICO_INSPECAO")
    public OrdemServicoInspecao getOrdemServicoInspecao() {
        return ordemServicoInspecao;
    }

    public void setOrdemServicoInspecao(OrdemServicoInspecao ordemServicoInspecao) {
        this.ordemServicoInspecao = ordemServicoInspecao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PEDIDO_COMERCIO")
    public PedidoComercio getPedidoComercio() {
        return pedidoComercio;
    }

    public void setPedidoComercio(PedidoComercio pedidoComercio) {
        this.pedidoComercio = pedidoComercio;
    }

    /**
     * Rates are stored exactly as given; nothing here converts between percent and fraction, so
     * every caller must use the same scale (5.0 versus 0.05 for five percent).
     */
    @Column(name = "PERC_JUROS_MES")
    public Double getPercJurosMes() {
        return percJurosMes;
    }

    public void setPercJurosMes(Double percJurosMes) {
        this.percJurosMes = percJurosMes;
    }

    @Column(name = "PERC_MULTA")
    public Double getPercMulta() {
        return percMulta;
    }

    public void setPercMulta(Double percMulta) {
        this.percMulta = percMulta;
    }

    @Column(name = "PERC_DESCONTO_MES")
    public Double getPercDescontoMes() {
        return percDescontoMes;
    }

    public void setPercDescontoMes(Double percDescontoMes) {
        this.percDescontoMes = percDescontoMes;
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
    @JoinColumn(name = "ID_RENEGOCIACAO_TITULOS")
    public RenegociacaoTitulos getRenegociacaoTitulos() {
        return renegociacaoTitulos;
    }

    public void setRenegociacaoTitulos(RenegociacaoTitulos renegociacaoTitulos) {
        this.renegociacaoTitulos = renegociacaoTitulos;
    }

    /**
     * Inverse side: TituloRepresentante.titulo owns the foreign key, so an entry added here is not
     * linked unless that field is also set. orphanRemoval deletes any entry taken out of the list,
     * and cascade ALL carries save and delete of the title to the rest.
     */
    @OneToMany(mappedBy = "titulo", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<TituloRepresentante> getRepresentantes() {
        return representantes;
    }

    public void setRepresentantes(List<TituloRepresentante> representantes) {
        this.representantes = representantes;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_RETORNO_CNAB_COBRANCA")
    public RetornoCnabCobranca getRetornoCnabCobranca() {
        return retornoCnabCobranca;
    }

    public void setRetornoCnabCobranca(RetornoCnabCobranca retornoCnabCobranca) {
        this.retornoCnabCobranca = retornoCnabCobranca;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_RPS")
    public Rps getRps() {
        return rps;
    }

    public void setRps(Rps rps) {
        this.rps = rps;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SEGUNDA_VIA_DOCUMENTO")
    public SegundaViaDocumento getSegundaViaDocumento() {
        return segundaViaDocumento;
    }

    public void setSegundaViaDocumento(SegundaViaDocumento segundaViaDocumento) {
        this.segundaViaDocumento = segundaViaDocumento;
    }

    /**
     * Stored on its own; nothing here derives it from pessoa, so the two can disagree unless
     * callers keep them in step.
     */
    @Column(name = "TIPO_PESSOA")
    public Short getTipoPessoa() {
        return tipoPessoa;
    }

    public void setTipoPessoa(Short tipoPessoa) {
        this.tipoPessoa = tipoPessoa;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TITULOS_FOLHA")
    public TitulosFolha getTitulosFolha() {
        return titulosFolha;
    }

    public void setTitulosFolha(TitulosFolha titulosFolha) {
        this.titulosFolha = titulosFolha;
    }

    @Column(name = "VALOR_ADICIONAL")
    public Double getValorAdicional() {
        return valorAdicional;
    }

    public void setValorAdicional(Double valorAdicional) {
        this.valorAdicional = valorAdicional;
    }

    /**
     * Embedded amounts are stored separately and never added to or subtracted from valor or
     * valorSaldo by this class.
     */
    @Column(name = "VALOR_JUROS_EMBUTIDO")
    public Double getValorJurosEmbutido() {
        return valorJurosEmbutido;
    }

    public void setValorJurosEmbutido(Double valorJurosEmbutido) {
        this.valorJurosEmbutido = valorJurosEmbutido;
    }

    @Column(name = "VALOR_MULTA_EMBUTIDA")
    public Double getValorMultaEmbutida() {
        return valorMultaEmbutida;
    }

    public void setValorMultaEmbutida(Double valorMultaEmbutida) {
        this.valorMultaEmbutida = valorMultaEmbutida;
    }

    @Column(name = "VR_ABATIMENTO")
    public Double getVrAbatimento() {
        return vrAbatimento;
    }

    public void setVrAbatimento(Double vrAbatimento) {
        this.vrAbatimento = vrAbatimento;
    }

    @Column(name = "VR_DESCONTO_CONDICIONAL")
    public Double getVrDescontoCondicional() {
        return vrDescontoCondicional;
    }

    public void setVrDescontoCondicional(Double vrDescontoCondicional) {
        this.vrDescontoCondicional = vrDescontoCondicional;
    }

    @Column(name = "VR_IOF_PAGO")
    public Double getVrIofPago() {
        return vrIofPago;
    }

    public void setVrIofPago(Double vrIofPago) {
        this.vrIofPago = vrIofPago;
    }

    @Column(name = "VR_JUROS_DIA")
    public Double getVrJurosDia() {
        return vrJurosDia;
    }

    public void setVrJurosDia(Double vrJurosDia) {
        this.vrJurosDia = vrJurosDia;
    }

    /**
     * A DATE column like the others, so only the day of the discount deadline survives
     * persistence.
     */
    @Column(name = "DATA_LIMITE_DESCONTO")
    @Temporal(TemporalType.DATE)
    public Date getDataLimiteDesconto() {
        return dataLimiteDesconto;
    }

    public void setDataLimiteDesconto(Date dataLimiteDesconto) {
        this.dataLimiteDesconto = dataLimiteDesconto;
    }

    @Column(name = "LANC_CONT_ADIC_DOC_FINANC")
    public Short getLancContAdicDocFinanc() {
        return lancContAdicDocFinanc;
    }

    public void setLancContAdicDocFinanc(Short lancContAdicDocFinanc) {
        this.lancContAdicDocFinanc = lancContAdicDocFinanc;
    }

    /**
     * Held separately from carteiraCobranca; assigning one does not change the other.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CART_COBRANCA_DESTINO")
    public CarteiraCobranca getCartCobrancaDestino() {
        return cartCobrancaDestino;
    }

    public void setCartCobrancaDestino(CarteiraCobranca cartCobrancaDestino) {
        this.cartCobrancaDestino = cartCobrancaDestino;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CANC_ANTEC_TITULOS")
    public CancAntecTitulos getCancAntecTitulos() {
        return cancAntecTitulos;
    }

    public void setCancAntecTitulos(CancAntecTitulos cancAntecTitulos) {
        this.cancAntecTitulos = cancAntecTitulos;
    }

    /**
     * The ..._ORIGEM column is separate from ID_CANC_ANTEC_TITULOS, so a title can hold both links
     * at once.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CANC_ANTEC_TITULOS_ORIGEM")
    public CancAntecTitulos getCancAntecTitulosOrigem() {
        return cancAntecTitulosOrigem;
    }

    public void setCancAntecTitulosOrigem(CancAntecTitulos cancAntecTitulosOrigem) {
        this.cancAntecTitulosOrigem = cancAntecTitulosOrigem;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_DUPLICATA_TRANSPORTE")
    public DuplicataTransporte getDuplicataTransporte() {
        return duplicataTransporte;
    }

    public void setDuplicataTransporte(DuplicataTransporte duplicataTransporte) {
        this.duplicataTransporte = duplicataTransporte;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GERACAO_FATURAMENTO")
    public GeracaoFaturamento getGeracaoFaturamento() {
        return geracaoFaturamento;
    }

    public void setGeracaoFaturamento(GeracaoFaturamento geracaoFaturamento) {
        this.geracaoFaturamento = geracaoFaturamento;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PRE_FATURAMENTO_PED")
    public PreFaturamentoPed getPreFaturamentoPed() {
        return preFaturamentoPed;
    }

    public void setPreFaturamentoPed(PreFaturamentoPed preFaturamentoPed) {
        this.preFaturamentoPed = preFaturamentoPed;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_LANCAMENTO_EVENTO_COOPERADO")
    public LancamentoEventoCooperado getLancamentoEventoCooperado() {
        return lancamentoEventoCooperado;
    }

    public void setLancamentoEventoCooperado(LancamentoEventoCooperado lancamentoEventoCooperado) {
        this.lancamentoEventoCooperado = lancamentoEventoCooperado;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONFIGURACAO_CNAB")
    public ConfiguracaoCnab getConfiguracaoCnab() {
        return configuracaoCnab;
    }

    public void setConfiguracaoCnab(ConfiguracaoCnab configuracaoCnab) {
        this.configuracaoCnab = configuracaoCnab;
    }

    /**
     * Payment strings are kept as plain text with no declared length and no format check in this
     * class.
     */
    @Column(name = "CODIGO_DE_BARRAS")
    public String getCodigoDeBarras() {
        return codigoDeBarras;
    }

    public void setCodigoDeBarras(String codigoDeBarras) {
        this.codigoDeBarras = codigoDeBarras;
    }

    @Column(name = "CODIGO_RECEITA_FEDERAL")
    public String getCodigoReceitaFederal() {
        return codigoReceitaFederal;
    }

    public void setCodigoReceitaFederal(String codigoReceitaFederal) {
        this.codigoReceitaFederal = codigoReceitaFederal;
    }

    @Column(name = "IDENTIFICADOR_FGTS")
    public String getIdentificadorFGTS() {
        return identificadorFGTS;
    }

    public void setIdentificadorFGTS(String identificadorFGTS) {
        this.identificadorFGTS = identificadorFGTS;
    }

    @Column(name = "LACRE_CONECTIVIDADE_SOCIAL")
    public String getLacreConectividadeSocial() {
        return lacreConectividadeSocial;
    }

    public void setLacreConectividadeSocial(String lacreConectividadeSocial) {
        this.lacreConectividadeSocial = lacreConectividadeSocial;
    }

    @Column(name = "LINHA_DIGITAVEL")
    public String getLinhaDigitavel() {
        return linhaDigitavel;
    }

    public void setLinhaDigitavel(String linhaDigitavel) {
        this.linhaDigitavel = linhaDigitavel;
    }

    /**
     * Both this day and dataInicioJuros are stored without a time of day and are not checked
     * against dataVencimento here.
     */
    @Column(name = "DATA_APLICACAO_MULTA")
    @Temporal(TemporalType.DATE)
    public Date getDataAplicacaoMulta() {
        return dataAplicacaoMulta;
    }

    public void setDataAplicacaoMulta(Date dataAplicacaoMulta) {
        this.dataAplicacaoMulta = dataAplicacaoMulta;
    }

    @Column(name = "DATA_INICIO_JUROS")
    @Temporal(TemporalType.DATE)
    public Date getDataInicioJuros() {
        return dataInicioJuros;
    }

    public void setDataInicioJuros(Date dataInicioJuros) {
        this.dataInicioJuros = dataInicioJuros;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SACADOR_AVALISTA")
    public Pessoa getSacadorAvalista() {
        return sacadorAvalista;
    }

    public void setSacadorAvalista(Pessoa sacadorAvalista) {
        this.sacadorAvalista = sacadorAvalista;
    }

    @Column(name = "VALOR_DESCONTOS_EMBUTIDO")
    public Double getValorDescontosEmbutido() {
        return valorDescontosEmbutido;
    }

    public void setValorDescontosEmbutido(Double valorDescontosEmbutido) {
        this.valorDescontosEmbutido = valorDescontosEmbutido;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONTRATO_LOCACAO")
    public ContratoLocacao getContratoLocacao() {
        return contratoLocacao;
    }

    public void setContratoLocacao(ContratoLocacao contratoLocacao) {
        this.contratoLocacao = contratoLocacao;
    }

    @Column(name = "VALOR_DESP_BANC_PAGA")
    public Double getValorDespBancPaga() {
        return valorDespBancPaga;
    }

    public void setValorDespBancPaga(Double valorDespBancPaga) {
        this.valorDespBancPaga = valorDespBancPaga;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NFCE_CONTROLE_CAIXA")
    public NFCeControleCaixa getNfCeControleCaixa() {
        return nfCeControleCaixa;
    }

    public void setNfCeControleCaixa(NFCeControleCaixa nfCeControleCaixa) {
        this.nfCeControleCaixa = nfCeControleCaixa;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONTROLE_CAIXA_FISCAL")
    public ControleCaixaFiscal getControleCaixaFiscal() {
        return controleCaixaFiscal;
    }

    public void setControleCaixaFiscal(ControleCaixaFiscal controleCaixaFiscal) {
        this.controleCaixaFiscal = controleCaixaFiscal;
    }

    /**
     * Maps ID_LANCAMENTO_COOPERADO, a column separate from ID_LANCAMENTO_EVENTO_COOPERADO, even
     * though both point to LancamentoEventoCooperado.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_LANCAMENTO_COOPERADO")
    public LancamentoEventoCooperado getLancamentoCooperado() {
        return lancamentoCooperado;
    }

    public void setLancamentoCooperado(LancamentoEventoCooperado lancamentoCooperado) {
        this.lancamentoCooperado = lancamentoCooperado;
    }

    /**
     * Returns the person's name through String.valueOf, so a missing person or a null name both
     * give "null". Because pessoa is lazy, this call may force the related Pessoa to load.
     */
    @Override
    public String toString() {
        return getPessoa() != null ? String.valueOf(getPessoa().getNome()) : "null";
    }
}
