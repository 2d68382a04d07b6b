/*
 * Maps a DISTRIBUICAO_SOBRA_COOPERADO header. It gathers the parameters shared by its items:
 * collection wallet, cost center, competence, issue, discount-limit, due and final dates, company,
 * document type, two account plans, observations and a Short option column. The item rows are held
 * in a one-to-many mapped by ItemDistribuicaoSobraCooperado.distribuicaoSobraCooperado, cascaded
 * with ALL and orphan-removed, so saving or deleting the header saves or deletes its items. The
 * many-to-one references are all lazy and uncascaded, so they must point at rows that already
 * exist.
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
@Table(name = "DISTRIBUICAO_SOBRA_COOPERADO")
public class DistribuicaoSobraCooperado {

    private Long identificador;
    private CarteiraCobranca carteiraCobranca;
    private CentroCusto centroCusto;
    private Date dataCompetencia;
    private Date dataEmissao;
    private Date dataLimiteDesconto;
    private Date dataVencimento;
    private Empresa empresa;
    /**
     * The items list starts empty, so a new header returns an empty list rather than null until a
     * setter replaces it.
     */
    private List<ItemDistribuicaoSobraCooperado> itensDistribuicaoSobraCooperado = new ArrayList<>();
    private Short lancContAdicDocFinanc;
    private String obsTitulo;
    private String observacao;
    private PlanoConta planoConta;
    private PlanoContaGerencial planoContaGerencial;
    private TipoDoc tipoDoc;
    private Date dataFinal;

    /**
     * The key is generated on persist. Annotations on getters give property access, so mappedBy in
     * the item entity refers to this getter-derived property.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_DISTRIBUICAO_SOBRA_COOPERADO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This is lazy and without cascade. The collection wallet must already be persisted, and it is
     * loaded only on first access inside a persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CARTEIRA_COBRANCA")
    public CarteiraCobranca getCarteiraCobranca() {
        return carteiraCobranca;
    }

    public void setCarteiraCobranca(CarteiraCobranca carteiraCobranca) {
        this.carteiraCobranca = carteiraCobranca;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_CUSTO")
    public CentroCusto getCentroCusto() {
        return centroCusto;
    }

    public void setCentroCusto(CentroCusto centroCusto) {
        this.centroCusto = centroCusto;
    }

    /**
     * Each date property in this class is a DATE column, so only the day is stored and any time of
     * day is dropped.
     */
    @Column(name = "DATA_COMPETENCIA")
    @Temporal(TemporalType.DATE)
    public Date getDataCompetencia() {
        return dataCompetencia;
    }

    public void setDataCompetencia(Date dataCompetencia) {
        this.dataCompetencia = dataCompetencia;
    }

    @Column(name = "DATA_EMISSAO")
    @Temporal(TemporalType.DATE)
    public Date getDataEmissao() {
        return dataEmissao;
    }

    public void setDataEmissao(Date dataEmissao) {
        this.dataEmissao = dataEmissao;
    }

    @Column(name = "DATA_LIMITE_DESCONTO")
    @Temporal(TemporalType.DATE)
    public Date getDataLimiteDesconto() {
        return dataLimiteDesconto;
    }

    public void setDataLimiteDesconto(Date dataLimiteDesconto) {
        this.dataLimiteDesconto = dataLimiteDesconto;
    }

    /**
     * The due date and the discount-limit date are separate columns, and this class enforces no
     * order between them.
     */
    @Column(name = "DATA_VENCIMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataVencimento() {
        return dataVencimento;
    }

    public void setDataVencimento(Date dataVencimento) {
        this.dataVencimento = dataVencimento;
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
     * The item rows own the foreign key. Add an item by setting its distribuicaoSobraCooperado to
     * this header and adding it here, because dropping it from the list deletes its row.
     */
    @OneToMany(mappedBy = "distribuicaoSobraCooperado", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemDistribuicaoSobraCooperado> getItensDistribuicaoSobraCooperado() {
        return itensDistribuicaoSobraCooperado;
    }

    public void setItensDistribuicaoSobraCooperado(List<ItemDistribuicaoSobraCooperado> itensDistribuicaoSobraCooperado) {
        this.itensDistribuicaoSobraCooperado = itensDistribuicaoSobraCooperado;
    }

    /**
     * This is a Short option column, so it can be null or any short value. This class attaches no
     * meaning to particular values.
     */
    @Column(name = "LANC_CONT_ADIC_DOC_FINANC")
    public Short getLancContAdicDocFinanc() {
        return lancContAdicDocFinanc;
    }

    public void setLancContAdicDocFinanc(Short lancContAdicDocFinanc) {
        this.lancContAdicDocFinanc = lancContAdicDocFinanc;
    }

    /**
     * The title observation and the general observation are separate columns with the provider's
     * default length, since no length is given.
     */
    @Column(name = "OBS_TITULO")
    public String getObsTitulo() {
        return obsTitulo;
    }

    public void setObsTitulo(String obsTitulo) {
        this.obsTitulo = obsTitulo;
    }

    @Column(name = "OBSERVACAO")
    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    /**
     * The accounting plan and the managerial plan are independent lazy references with their own
     * columns, and either may be null in this mapping.
     */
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
     * This is lazy and without cascade, so the referenced document type must already exist.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_DOC")
    public TipoDoc getTipoDoc() {
        return tipoDoc;
    }

    public void setTipoDoc(TipoDoc tipoDoc) {
        this.tipoDoc = tipoDoc;
    }

    /**
     * This is another DATE column, so only the day is kept. It is not checked against
     * dataCompetencia or any other date here.
     */
    @Column(name = "DATA_FINAL")
    @Temporal(TemporalType.DATE)
    public Date getDataFinal() {
        return dataFinal;
    }

    public void setDataFinal(Date dataFinal) {
        this.dataFinal = dataFinal;
    }
}
