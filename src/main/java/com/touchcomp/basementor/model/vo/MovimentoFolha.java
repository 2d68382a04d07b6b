/*
 * Maps each MOVIMENTO_FOLHA row to a JPA entity with property access. Each row ties one
 * Colaborador, Empresa, CentroCusto and AberturaPeriodo to stored day and hour counts and to a
 * long run of Double columns whose names combine BC_, VR_ and ALIQ_ with SALARIO, 13_SAL and
 * FERIAS. Child rows come in two forms. The LancGerencialMovFolha list is owned here through
 * ID_MOVIMENTO_FOLHA. ItemMovimentoFolha, Rubricas1200 and Rubricas1210 are owned by their own
 * movimentoFolha field and are deleted once they are dropped from the list. The LoteContabil
 * reference cascades every operation from this row.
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
@Table(name = "MOVIMENTO_FOLHA")
public class MovimentoFolha {

    private Long identificador;
    private StatusFolhaPagamento statusFolha;
    private ArquivamentoDoc arquivoDoc;
    private Date dataInicioAfastRetorno;
    private Integer diasAfastadoMaternidade;
    private Integer diasAfastado;
    private Colaborador colaborador;
    private AberturaPeriodo aberturaPeriodo;
    /**
     * Starts empty, like the other three lists, so a new instance can take children straight away
     * through the getter.
     */
    private List<LancGerencialMovFolha> lancsGerenciais = new ArrayList<>();
    private Empresa empresa;
    private CentroCusto centroCusto;
    /**
     * The Short columns in this class carry no range check; a NULL column yields null here, not
     * zero.
     */
    private Short finalizado;
    private Short nrDepIrrf;
    private Short informarAtestadoManual;
    /**
     * Every numeric field uses a wrapper type, so a NULL column arrives as null; unboxing it into
     * a double, as in getDiasAtestado() + 1, throws NullPointerException.
     */
    private Double diasAtestado;
    private Double horasAtestado;
    private Double horasFaltas;
    private Double diasFaltosos;
    private Double bcInssSalario;
    private Double vrInssSalario;
    private Double vrIrrfSalario;
    private Double vrFgtsSalario;
    private Double bcInss13Sal;
    private Double vrInss13Sal;
    private Double vrIrrf13Sal;
    private Double bcInssFerias;
    private Double vrInssFerias;
    private Double vrFgtsFerias;
    private Double vrFgts13Sal;
    private Double valorPis;
    private List<ItemMovimentoFolha> itensMovimentoFolha = new ArrayList<>();
    private LoteContabil loteContabil;
    private Double aliqInssSalario;
    private Double aliqInss13Sal;
    private Double aliqInssFerias;
    private Double bcIrrfSalario;
    private Double bcFgts13Sal;
    private PagamentoFolhaCompColaborador pagamentoFolhaComplementar;
    private List<Rubricas1200> rubricas1200 = new ArrayList<>();
    private List<Rubricas1210> rubricas1210 = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_MOVIMENTO_FOLHA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazy and uncascaded, like the other plain many-to-one references here: the target must
     * already be managed when this row is saved, and reading it needs an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_STATUS_FOLHA_PAGAMENTO")
    public StatusFolhaPagamento getStatusFolha() {
        return statusFolha;
    }

    public void setStatusFolha(StatusFolhaPagamento statusFolha) {
        this.statusFolha = statusFolha;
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
     * DATE precision keeps only the day; the time part of the Date is not stored.
     */
    @Column(name = "DATA_INICIO_AFAST_RETORNO")
    @Temporal(TemporalType.DATE)
    public Date getDataInicioAfastRetorno() {
        return dataInicioAfastRetorno;
    }

    public void setDataInicioAfastRetorno(Date dataInicioAfastRetorno) {
        this.dataInicioAfastRetorno = dataInicioAfastRetorno;
    }

    @Column(name = "DIAS_AFASTADO_MATERNIDADE")
    public Integer getDiasAfastadoMaternidade() {
        return diasAfastadoMaternidade;
    }

    public void setDiasAfastadoMaternidade(Integer diasAfastadoMaternidade) {
        this.diasAfastadoMaternidade = diasAfastadoMaternidade;
    }

    @Column(name = "DIAS_AFASTADO")
    public Integer getDiasAfastado() {
        return diasAfastado;
    }

    public void setDiasAfastado(Integer diasAfastado) {
        this.diasAfastado = diasAfastado;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COLABORADOR")
    public Colaborador getColaborador() {
        return colaborador;
    }

    public void setColaborador(Colaborador colaborador) {
        this.colaborador = colaborador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ABERTURA_PERIODO")
    public AberturaPeriodo getAberturaPeriodo() {
        return aberturaPeriodo;
    }

    public void setAberturaPeriodo(AberturaPeriodo aberturaPeriodo) {
        this.aberturaPeriodo = aberturaPeriodo;
    }

    /**
     * Owned from this side: the provider fills ID_MOVIMENTO_FOLHA in each LancGerencialMovFolha
     * row and cascades all operations to it. orphanRemoval is not set, so removing an entry from
     * the list only unlinks it.
     */
    @OneToMany(cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_MOVIMENTO_FOLHA")
    public List<LancGerencialMovFolha> getLancsGerenciais() {
        return lancsGerenciais;
    }

    public void setLancsGerenciais(List<LancGerencialMovFolha> lancsGerenciais) {
        this.lancsGerenciais = lancsGerenciais;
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
    @JoinColumn(name = "ID_CENTRO_CUSTO")
    public CentroCusto getCentroCusto() {
        return centroCusto;
    }

    public void setCentroCusto(CentroCusto centroCusto) {
        this.centroCusto = centroCusto;
    }

    @Column(name = "FINALIZADO")
    public Short getFinalizado() {
        return finalizado;
    }

    public void setFinalizado(Short finalizado) {
        this.finalizado = finalizado;
    }

    @Column(name = "NR_DEP_IRRF")
    public Short getNrDepIrrf() {
        return nrDepIrrf;
    }

    public void setNrDepIrrf(Short nrDepIrrf) {
        this.nrDepIrrf = nrDepIrrf;
    }

    @Column(name = "INFORMAR_ATESTADO_MANUAL")
    public Short getInformarAtestadoManual() {
        return informarAtestadoManual;
    }

    public void setInformarAtestadoManual(Short informarAtestadoManual) {
        this.informarAtestadoManual = informarAtestadoManual;
    }

    @Column(name = "DIAS_ATESTADO")
    public Double getDiasAtestado() {
        return diasAtestado;
    }

    public void setDiasAtestado(Double diasAtestado) {
        this.diasAtestado = diasAtestado;
    }

    @Column(name = "HORAS_ATESTADO")
    public Double getHorasAtestado() {
        return horasAtestado;
    }

    public void setHorasAtestado(Double horasAtestado) {
        this.horasAtestado = horasAtestado;
    }

    @Column(name = "HORAS_FALTAS")
    public Double getHorasFaltas() {
        return horasFaltas;
    }

    public void setHorasFaltas(Double horasFaltas) {
        this.horasFaltas = horasFaltas;
    }

    @Column(name = "DIAS_FALTOSOS")
    public Double getDiasFaltosos() {
        return diasFaltosos;
    }

    public void setDiasFaltosos(Double diasFaltosos) {
        this.diasFaltosos = diasFaltosos;
    }

    /**
     * None of the setters derives one column from another: setting bcInssSalario and
     * aliqInssSalario leaves vrInssSalario untouched, so each base, value and rate must be set on
     * its own.
     */
    @Column(name = "BC_INSS_SALARIO")
    public Double getBcInssSalario() {
        return bcInssSalario;
    }

    public void setBcInssSalario(Double bcInssSalario) {
        this.bcInssSalario = bcInssSalario;
    }

    @Column(name = "VR_INSS_SALARIO")
    public Double getVrInssSalario() {
        return vrInssSalario;
    }

    public void setVrInssSalario(Double vrInssSalario) {
        this.vrInssSalario = vrInssSalario;
    }

    @Column(name = "VR_IRRF_SALARIO")
    public Double getVrIrrfSalario() {
        return vrIrrfSalario;
    }

    public void setVrIrrfSalario(Double vrIrrfSalario) {
        this.vrIrrfSalario = vrIrrfSalario;
    }

    @Column(name = "VR_FGTS_SALARIO")
    public Double getVrFgtsSalario() {
        return vrFgtsSalario;
    }

    public void setVrFgtsSalario(Double vrFgtsSalario) {
        this.vrFgtsSalario = vrFgtsSalario;
    }

    @Column(name = "BC_INSS13_SAL")
    public Double getBcInss13Sal() {
        return bcInss13Sal;
    }

    public void setBcInss13Sal(Double bcInss13Sal) {
        this.bcInss13Sal = bcInss13Sal;
    }

    @Column(name = "VR_INSS13_SAL")
    public Double getVrInss13Sal() {
        return vrInss13Sal;
    }

    public void setVrInss13Sal(Double vrInss13Sal) {
        this.vrInss13Sal = vrInss13Sal;
    }

    @Column(name = "VR_IRRF13_SAL")
    public Double getVrIrrf13Sal() {
        return vrIrrf13Sal;
    }

    public void setVrIrrf13Sal(Double vrIrrf13Sal) {
        this.vrIrrf13Sal = vrIrrf13Sal;
    }

    @Column(name = "BC_INSS_FERIAS")
    public Double getBcInssFerias() {
        return bcInssFerias;
    }

    public void setBcInssFerias(Double bcInssFerias) {
        this.bcInssFerias = bcInssFerias;
    }

    @Column(name = "VR_INSS_FERIAS")
    public Double getVrInssFerias() {
        return vrInssFerias;
    }

    public void setVrInssFerias(Double vrInssFerias) {
        this.vrInssFerias = vrInssFerias;
    }

    /**
     * mappedBy makes ItemMovimentoFolha.movimentoFolha the owner of the foreign key. An item added
     * to this list is persisted by cascade but stored with no link unless its movimentoFolha is
     * also set to this instance. orphanRemoval deletes an item's row once it leaves the list, and
     * removing this movement removes every item.
     */
    @OneToMany(mappedBy = "movimentoFolha", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemMovimentoFolha> getItensMovimentoFolha() {
        return itensMovimentoFolha;
    }

    public void setItensMovimentoFolha(List<ItemMovimentoFolha> itensMovimentoFolha) {
        this.itensMovimentoFolha = itensMovimentoFolha;
    }

    @Column(name = "VR_FGTS_FERIAS")
    public Double getVrFgtsFerias() {
        return vrFgtsFerias;
    }

    public void setVrFgtsFerias(Double vrFgtsFerias) {
        this.vrFgtsFerias = vrFgtsFerias;
    }

    @Column(name = "VR_FGTS13_SAL")
    public Double getVrFgts13Sal() {
        return vrFgts13Sal;
    }

    public void setVrFgts13Sal(Double vrFgts13Sal) {
        this.vrFgts13Sal = vrFgts13Sal;
    }

    @Column(name = "VALOR_PIS")
    public Double getValorPis() {
        return valorPis;
    }

    public void setValorPis(Double valorPis) {
        this.valorPis = valorPis;
    }

    /**
     * Cascade on a many-to-one: persisting this row persists a new LoteContabil set here, and
     * removing the row removes that LoteContabil too.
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
     * Rates are stored exactly as given; this class does not fix whether they are fractions or
     * percentages.
     */
    @Column(name = "ALIQ_INSS_SALARIO")
    public Double getAliqInssSalario() {
        return aliqInssSalario;
    }

    public void setAliqInssSalario(Double aliqInssSalario) {
        this.aliqInssSalario = aliqInssSalario;
    }

    @Column(name = "ALIQ_INSS13_SAL")
    public Double getAliqInss13Sal() {
        return aliqInss13Sal;
    }

    public void setAliqInss13Sal(Double aliqInss13Sal) {
        this.aliqInss13Sal = aliqInss13Sal;
    }

    @Column(name = "ALIQ_INSS_FERIAS")
    public Double getAliqInssFerias() {
        return aliqInssFerias;
    }

    public void setAliqInssFerias(Double aliqInssFerias) {
        this.aliqInssFerias = aliqInssFerias;
    }

    @Column(name = "BC_IRRF_SALARIO")
    public Double getBcIrrfSalario() {
        return bcIrrfSalario;
    }

    public void setBcIrrfSalario(Double bcIrrfSalario) {
        this.bcIrrfSalario = bcIrrfSalario;
    }

    @Column(name = "BC_FGTS13_SAL")
    public Double getBcFgts13Sal() {
        return bcFgts13Sal;
    }

    public void setBcFgts13Sal(Double bcFgts13Sal) {
        this.bcFgts13Sal = bcFgts13Sal;
    }

    /**
     * No cascade: a PagamentoFolhaCompColaborador placed here must already be managed when this
     * movement is flushed.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PAGAMENTO_FOLHA_COMPLEMENTAR")
    public PagamentoFolhaCompColaborador getPagamentoFolhaComplementar() {
        return pagamentoFolhaComplementar;
    }

    public void setPagamentoFolhaComplementar(PagamentoFolhaCompColaborador pagamentoFolhaComplementar) {
        this.pagamentoFolhaComplementar = pagamentoFolhaComplementar;
    }

    /**
     * Same ownership as itensMovimentoFolha: each Rubricas1200 must point its movimentoFolha back
     * to this instance, and entries removed from the list are deleted.
     */
    @OneToMany(mappedBy = "movimentoFolha", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<Rubricas1200> getRubricas1200() {
        return rubricas1200;
    }

    public void setRubricas1200(List<Rubricas1200> rubricas1200) {
        this.rubricas1200 = rubricas1200;
    }

    /**
     * Mirrors rubricas1200 for Rubricas1210: linked through the child's movimentoFolha, cascaded
     * from here, and deleted when dropped from the list.
     */
    @OneToMany(mappedBy = "movimentoFolha", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<Rubricas1210> getRubricas1210() {
        return rubricas1210;
    }

    public void setRubricas1210(List<Rubricas1210> rubricas1210) {
        this.rubricas1210 = rubricas1210;
    }
}
