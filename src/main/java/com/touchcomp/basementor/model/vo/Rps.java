/*
 * JPA entity for one Rps row, with many columns: numbering, issue day and time, tax rates and
 * amounts, numeric type and status codes, and lazy many-to-one links to the company, recipient,
 * accounts, lots, service, city and other lookups. Its only owned collection is itensRps; the
 * items carry the foreign key and follow this entity through every cascade. The class computes
 * nothing: rates, amounts and codes are stored exactly as set, and keeping them consistent is left
 * to whoever fills them. Access is by property, because the mapping annotations sit on the
 * getters.
 */
package com.touchcomp.basementor.model.vo;

import java.util.Date;

import javax.persistence.CascadeType;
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
import java.util.ArrayList;
import java.util.List;
import javax.persistence.OneToMany;

@Entity
@Table(name = "RPS")
public class Rps {

    /**
     * Null until the provider assigns a generated key on persist. Since equals and hashCode are
     * not overridden, two instances with the same key are still different objects inside
     * collections.
     */
    private Long identificador;
    private FaturaCte faturaCte;
    private String codigoVerificacao;
    private Date dataEmissao;
    private Empresa empresa;
    private Long numeroNFse;
    private String serie;
    private UnidadeFatTomPrestRPS unidadeTomPrestRPS;
    private Double valorLiquidoNfse;
    private Double valorServico;
    private Long numero;
    private Date dataExecucaoServico;
    private CondicoesPagamento condicoesPagamento;
    private String parcelas;
    private PlanoContaGerencial planoContaGerencial;
    private CentroCusto centroCusto;
    private ModeloRPS modeloRps;
    private LoteContabil loteContabil;
    private LoteRps loteRps;
    private Short status;
    private RegimeEspecialTributacaoRPS regimeEspTributacao;
    private Short modoArredondamento;
    private Short regimeEspecialRecol;
    private Double aliquotaCofins;
    private Double aliquotaContSoc;
    private Double aliquotaInss;
    private Double aliquotaIr;
    private Double aliquotaIss;
    private Double aliquotaOutros;
    private Double aliquotaPis;
    private Double valorCofins;
    private Double valorContSoc;
    private Double valorInss;
    private Double valorIr;
    private Double valorIss;
    private Double valorIssRetido;
    private Double valorOutros;
    private Double valorPis;
    private Date dataCadastro;
    private Date horaEmissao;
    private Pessoa destinatario;
    private String discriminacao;
    private EnderecoWebServNFSe enderecoWebServ;
    private Short entradaSaida;
    private ServicoRPS servicoRPS;
    private CNAE cnae;
    private String codigoTributacaoServ;
    private Double taxaTributacaoFederal;
    private Double taxaTributacaoMunicipal;
    private NaturezaOperacaoRps naturezaOperacaoRps;
    private SituacaoDocumento situacaoDocumento;
    private Double valorUnitario;
    private Short tipoRps;
    private Short tipoIss;
    private Short tipoPis;
    private Short tipoCofins;
    private Short gerarFinanceiro;
    /**
     * Starts as an empty list so a new Rps can receive items at once; setItensRps can still
     * replace it with null.
     */
    private List<ItemServicoRPSRPS> itensRps = new ArrayList<>();
    private String email;
    private Cidade cidade;
    private PlanoConta planoContaCred;
    private PlanoConta planoContaDeb;
    private String observacao;

    @Id
    @GeneratedValue
    @Column(name = "ID_RPS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This is a lazy link, so the returned FaturaCte may be a proxy that loads its columns only on
     * first access inside an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_FATURA_CTE")
    public FaturaCte getFaturaCte() {
        return faturaCte;
    }

    public void setFaturaCte(FaturaCte faturaCte) {
        this.faturaCte = faturaCte;
    }

    @Column(name = "CODIGO_VERIFICACAO")
    public String getCodigoVerificacao() {
        return codigoVerificacao;
    }

    public void setCodigoVerificacao(String codigoVerificacao) {
        this.codigoVerificacao = codigoVerificacao;
    }

    /**
     * DATE keeps only the day, and the time of issue goes to HORA_EMISSAO. A moment of 14:30
     * written to both columns comes back split: its day here and 14:30 in getHoraEmissao.
     */
    @Column(name = "DATA_EMISSAO")
    @Temporal(TemporalType.DATE)
    public Date getDataEmissao() {
        return dataEmissao;
    }

    public void setDataEmissao(Date dataEmissao) {
        this.dataEmissao = dataEmissao;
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
     * numeroNFse and numero are independent columns, and setting one never changes the other.
     */
    @Column(name = "NUMERO_NFSE")
    public Long getNumeroNFse() {
        return numeroNFse;
    }

    public void setNumeroNFse(Long numeroNFse) {
        this.numeroNFse = numeroNFse;
    }

    /**
     * serie is text, so leading zeros are kept: "001" stays distinct from "1".
     */
    @Column(name = "SERIE")
    public String getSerie() {
        return serie;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_UNIDADE_TOM_PREST_RPS")
    public UnidadeFatTomPrestRPS getUnidadeTomPrestRPS() {
        return unidadeTomPrestRPS;
    }

    public void setUnidadeTomPrestRPS(UnidadeFatTomPrestRPS unidadeTomPrestRPS) {
        this.unidadeTomPrestRPS = unidadeTomPrestRPS;
    }

    /**
     * valorLiquidoNfse is not derived from valorServico or from any retained amount here; each
     * amount is kept as set.
     */
    @Column(name = "VALOR_LIQUIDO_NFSE")
    public Double getValorLiquidoNfse() {
        return valorLiquidoNfse;
    }

    public void setValorLiquidoNfse(Double valorLiquidoNfse) {
        this.valorLiquidoNfse = valorLiquidoNfse;
    }

    @Column(name = "VALOR_SERVICO")
    public Double getValorServico() {
        return valorServico;
    }

    public void setValorServico(Double valorServico) {
        this.valorServico = valorServico;
    }

    @Column(name = "NUMERO")
    public Long getNumero() {
        return numero;
    }

    public void setNumero(Long numero) {
        this.numero = numero;
    }

    /**
     * A date-only column, separate from dataEmissao and dataCadastro; none of the three is filled
     * in automatically.
     */
    @Column(name = "DATA_EXECUCAO_SERVICO")
    @Temporal(TemporalType.DATE)
    public Date getDataExecucaoServico() {
        return dataExecucaoServico;
    }

    public void setDataExecucaoServico(Date dataExecucaoServico) {
        this.dataExecucaoServico = dataExecucaoServico;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONDICOES_PAGAMENTO")
    public CondicoesPagamento getCondicoesPagamento() {
        return condicoesPagamento;
    }

    public void setCondicoesPagamento(CondicoesPagamento condicoesPagamento) {
        this.condicoesPagamento = condicoesPagamento;
    }

    /**
     * parcelas is free text; the class neither parses it nor checks it against condicoesPagamento.
     */
    @Column(name = "PARCELAS")
    public String getParcelas() {
        return parcelas;
    }

    public void setParcelas(String parcelas) {
        this.parcelas = parcelas;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_GERENCIAL")
    public PlanoContaGerencial getPlanoContaGerencial() {
        return planoContaGerencial;
    }

    public void setPlanoContaGerencial(PlanoContaGerencial planoContaGerencial) {
        this.planoContaGerencial = planoContaGerencial;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_CUSTO")
    public CentroCusto getCentroCusto() {
        return centroCusto;
    }

    public void setCentroCusto(CentroCusto centroCusto) {
        this.centroCusto = centroCusto;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MODELO_RPS")
    public ModeloRPS getModeloRps() {
        return modeloRps;
    }

    public void setModeloRps(ModeloRPS modeloRps) {
        this.modeloRps = modeloRps;
    }

    /**
     * cascade ALL on a many-to-one applies persist, merge, refresh, detach and remove of this Rps
     * to its LoteContabil too, so removing the Rps also removes that lot.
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
     * A plain lazy link with no cascade, so a new LoteRps must already be persisted before this
     * Rps is flushed, or the provider rejects the transient reference.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_LOTE_RPS")
    public LoteRps getLoteRps() {
        return loteRps;
    }

    public void setLoteRps(LoteRps loteRps) {
        this.loteRps = loteRps;
    }

    /**
     * Stored as a raw Short code whose values this class gives no meaning to; the boxed type lets
     * a NULL column read as null.
     */
    @Column(name = "STATUS")
    public Short getStatus() {
        return status;
    }

    public void setStatus(Short status) {
        this.status = status;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_REGIME_ESP_TRIBUTACAO")
    public RegimeEspecialTributacaoRPS getRegimeEspTributacao() {
        return regimeEspTributacao;
    }

    public void setRegimeEspTributacao(RegimeEspecialTributacaoRPS regimeEspTributacao) {
        this.regimeEspTributacao = regimeEspTributacao;
    }

    /**
     * Stored as a raw code, like status. Reading it into a primitive short throws
     * NullPointerException when the column is NULL.
     */
    @Column(name = "MODO_ARREDONDAMENTO")
    public Short getModoArredondamento() {
        return modoArredondamento;
    }

    public void setModoArredondamento(Short modoArredondamento) {
        this.modoArredondamento = modoArredondamento;
    }

    @Column(name = "REGIME_ESPECIAL_RECOL")
    public Short getRegimeEspecialRecol() {
        return regimeEspecialRecol;
    }

    public void setRegimeEspecialRecol(Short regimeEspecialRecol) {
        this.regimeEspecialRecol = regimeEspecialRecol;
    }

    /**
     * Each aliquota field is independent of its valor field: setting aliquotaCofins does not
     * recompute valorCofins, and both are written exactly as given.
     */
    @Column(name = "ALIQUOTA_COFINS")
    public Double getAliquotaCofins() {
        return aliquotaCofins;
    }

    public void setAliquotaCofins(Double aliquotaCofins) {
        this.aliquotaCofins = aliquotaCofins;
    }

    @Column(name = "ALIQUOTA_CONT_SOC")
    public Double getAliquotaContSoc() {
        return aliquotaContSoc;
    }

    public void setAliquotaContSoc(Double aliquotaContSoc) {
        this.aliquotaContSoc = aliquotaContSoc;
    }

    @Column(name = "ALIQUOTA_INSS")
    public Double getAliquotaInss() {
        return aliquotaInss;
    }

    public void setAliquotaInss(Double aliquotaInss) {
        this.aliquotaInss = aliquotaInss;
    }

    @Column(name = "ALIQUOTA_IR")
    public Double getAliquotaIr() {
        return aliquotaIr;
    }

    public void setAliquotaIr(Double aliquotaIr) {
        this.aliquotaIr = aliquotaIr;
    }

    @Column(name = "ALIQUOTA_ISS")
    public Double getAliquotaIss() {
        return aliquotaIss;
    }

    public void setAliquotaIss(Double aliquotaIss) {
        this.aliquotaIss = aliquotaIss;
    }

    @Column(name = "ALIQUOTA_OUTROS")
    public Double getAliquotaOutros() {
        return aliquotaOutros;
    }

    public void setAliquotaOutros(Double aliquotaOutros) {
        this.aliquotaOutros = aliquotaOutros;
    }

    @Column(name = "ALIQUOTA_PIS")
    public Double getAliquotaPis() {
        return aliquotaPis;
    }

    public void setAliquotaPis(Double aliquotaPis) {
        this.aliquotaPis = aliquotaPis;
    }

    /**
     * The amounts are Double, so binary rounding applies; for example, adding 0.1 and 0.2 read
     * from these fields gives 0.30000000000000004, not 0.3.
     */
    @Column(name = "VALOR_COFINS")
    public Double getValorCofins() {
        return valorCofins;
    }

    public void setValorCofins(Double valorCofins) {
        this.valorCofins = valorCofins;
    }

    @Column(name = "VALOR_CONT_SOC")
    public Double getValorContSoc() {
        return valorContSoc;
    }

    public void setValorContSoc(Double valorContSoc) {
        this.valorContSoc = valorContSoc;
    }

    @Column(name = "VALOR_INSS")
    public Double getValorInss() {
        return valorInss;
    }

    public void setValorInss(Double valorInss) {
        this.valorInss = valorInss;
    }

    @Column(name = "VALOR_IR")
    public Double getValorIr() {
        return valorIr;
    }

    public void setValorIr(Double valorIr) {
        this.valorIr = valorIr;
    }

    @Column(name = "VALOR_ISS")
    public Double getValorIss() {
        return valorIss;
    }

    public void setValorIss(Double valorIss) {
        this.valorIss = valorIss;
    }

    /**
     * valorIssRetido is a column separate from valorIss, and neither is computed from the other.
     */
    @Column(name = "VALOR_ISS_RETIDO")
    public Double getValorIssRetido() {
        return valorIssRetido;
    }

    public void setValorIssRetido(Double valorIssRetido) {
        this.valorIssRetido = valorIssRetido;
    }

    @Column(name = "VALOR_OUTROS")
    public Double getValorOutros() {
        return valorOutros;
    }

    public void setValorOutros(Double valorOutros) {
        this.valorOutros = valorOutros;
    }

    @Column(name = "VALOR_PIS")
    public Double getValorPis() {
        return valorPis;
    }

    public void setValorPis(Double valorPis) {
        this.valorPis = valorPis;
    }

    /**
     * Holds the day only and is not set automatically on insert, so it stays null unless a caller
     * fills it.
     */
    @Column(name = "DATA_CADASTRO")
    @Temporal(TemporalType.DATE)
    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    /**
     * TIME keeps only the time of day, so getDataEmissao must be combined with this value to
     * rebuild the full moment of issue.
     */
    @Column(name = "HORA_EMISSAO")
    @Temporal(TemporalType.TIME)
    public Date getHoraEmissao() {
        return horaEmissao;
    }

    public void setHoraEmissao(Date horaEmissao) {
        this.horaEmissao = horaEmissao;
    }

    /**
     * destinatario is a lazy Pessoa link, so reading its fields needs an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_DESTINATARIO")
    public Pessoa getDestinatario() {
        return destinatario;
    }

    public void setDestinatario(Pessoa destinatario) {
        this.destinatario = destinatario;
    }

    @Column(name = "DISCRIMINACAO")
    public String getDiscriminacao() {
        return discriminacao;
    }

    public void setDiscriminacao(String discriminacao) {
        this.discriminacao = discriminacao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ENDERECO_WEB_SERV")
    public EnderecoWebServNFSe getEnderecoWebServ() {
        return enderecoWebServ;
    }

    public void setEnderecoWebServ(EnderecoWebServNFSe enderecoWebServ) {
        this.enderecoWebServ = enderecoWebServ;
    }

    /**
     * A raw Short code, like the other flags, stored as given.
     */
    @Column(name = "ENTRADA_SAIDA")
    public Short getEntradaSaida() {
        return entradaSaida;
    }

    public void setEntradaSaida(Short entradaSaida) {
        this.entradaSaida = entradaSaida;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SERVICO_RPS")
    public ServicoRPS getServicoRPS() {
        return servicoRPS;
    }

    public void setServicoRPS(ServicoRPS servicoRPS) {
        this.servicoRPS = servicoRPS;
    }

    /**
     * A lazy CNAE link that is independent of codigoTributacaoServ, which is kept as plain text.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CNAE")
    public CNAE getCnae() {
        return cnae;
    }

    public void setCnae(CNAE cnae) {
        this.cnae = cnae;
    }

    @Column(name = "CODIGO_TRIBUTACAO_SERV")
    public String getCodigoTributacaoServ() {
        return codigoTributacaoServ;
    }

    public void setCodigoTributacaoServ(String codigoTributacaoServ) {
        this.codigoTributacaoServ = codigoTributacaoServ;
    }

    /**
     * The two Double rates are kept side by side; the class does not apply either one to any
     * amount.
     */
    @Column(name = "TAXA_TRIBUTACAO_FEDERAL")
    public Double getTaxaTributacaoFederal() {
        return taxaTributacaoFederal;
    }

    public void setTaxaTributacaoFederal(Double taxaTributacaoFederal) {
        this.taxaTributacaoFederal = taxaTributacaoFederal;
    }

    @Column(name = "TAXA_TRIBUTACAO_MUNICIPAL")
    public Double getTaxaTributacaoMunicipal() {
        return taxaTributacaoMunicipal;
    }

    public void setTaxaTributacaoMunicipal(Double taxaTributacaoMunicipal) {
        this.taxaTributacaoMunicipal = taxaTributacaoMunicipal;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NATUREZA_OPERACAO_RPS")
    public NaturezaOperacaoRps getNaturezaOperacaoRps() {
        return naturezaOperacaoRps;
    }

    public void setNaturezaOperacaoRps(NaturezaOperacaoRps naturezaOperacaoRps) {
        this.naturezaOperacaoRps = naturezaOperacaoRps;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SITUACAO_DOCUMENTO")
    public SituacaoDocumento getSituacaoDocumento() {
        return situacaoDocumento;
    }

    public void setSituacaoDocumento(SituacaoDocumento situacaoDocumento) {
        this.situacaoDocumento = situacaoDocumento;
    }

    /**
     * valorUnitario is stored apart from valorServico, and this entity has no quantity field to
     * multiply it by.
     */
    @Column(name = "VALOR_UNITARIO")
    public Double getValorUnitario() {
        return valorUnitario;
    }

    public void setValorUnitario(Double valorUnitario) {
        this.valorUnitario = valorUnitario;
    }

    /**
     * tipoRps and the three tipo fields after it are Short codes whose meanings this class does
     * not define; each may be null.
     */
    @Column(name = "TIPO_RPS")
    public Short getTipoRps() {
        return tipoRps;
    }

    public void setTipoRps(Short tipoRps) {
        this.tipoRps = tipoRps;
    }

    @Column(name = "TIPO_ISS")
    public Short getTipoIss() {
        return tipoIss;
    }

    public void setTipoIss(Short tipoIss) {
        this.tipoIss = tipoIss;
    }

    @Column(name = "TIPO_PIS")
    public Short getTipoPis() {
        return tipoPis;
    }

    public void setTipoPis(Short tipoPis) {
        this.tipoPis = tipoPis;
    }

    @Column(name = "TIPO_COFINS")
    public Short getTipoCofins() {
        return tipoCofins;
    }

    public void setTipoCofins(Short tipoCofins) {
        this.tipoCofins = tipoCofins;
    }

    /**
     * gerarFinanceiro is a Short rather than a boolean, so callers compare codes, and null is also
     * possible.
     */
    @Column(name = "GERAR_FINANCEIRO")
    public Short getGerarFinanceiro() {
        return gerarFinanceiro;
    }

    public void setGerarFinanceiro(Short gerarFinanceiro) {
        this.gerarFinanceiro = gerarFinanceiro;
    }

    /**
     * This is the inverse side of the item relation. Each ItemServicoRPSRPS must have its rps set
     * to this instance, or it is saved without a parent. Every operation cascades to the items,
     * and an item removed from the list is deleted.
     */
    @OneToMany(mappedBy = "rps", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemServicoRPSRPS> getItensRps() {
        return itensRps;
    }

    public void setItensRps(List<ItemServicoRPSRPS> itensRps) {
        this.itensRps = itensRps;
    }

    @Column(name = "EMAIL")
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * A lazy Cidade link stored in ID_CIDADE; it is nullable by default.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CIDADE")
    public Cidade getCidade() {
        return cidade;
    }

    public void setCidade(Cidade cidade) {
        this.cidade = cidade;
    }

    /**
     * planoContaCred and planoContaDeb use separate join columns, so they can point to the same
     * PlanoConta row or to different ones.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_CRED")
    public PlanoConta getPlanoContaCred() {
        return planoContaCred;
    }

    public void setPlanoContaCred(PlanoConta planoContaCred) {
        this.planoContaCred = planoContaCred;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_DEB")
    public PlanoConta getPlanoContaDeb() {
        return planoContaDeb;
    }

    public void setPlanoContaDeb(PlanoConta planoContaDeb) {
        this.planoContaDeb = planoContaDeb;
    }

    @Column(name = "OBSERVACAO")
    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }
}
