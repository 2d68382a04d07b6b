/*
 * Maps RECISAO rows: each ties a Colaborador and an Empresa to a CadastroRecisao and stores
 * payment, due and absence dates, tax rates, amounts and three child lists. A Short flag sits
 * beside an optional lazy link to a RecisaoComplementar, whose RecisaoComplementarPeriodo rows
 * hold per-period figures. Only the Rubricas2299 entries are cascaded and orphan-removed with the
 * record. ItemMovimentoRescisao and EsocPreEvento rows point here but must be saved on their own.
 * Every value is a wrapper type, so any of them may be null.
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
import com.touchcomp.basementor.model.interfaces.InterfaceVOEsocial;
import java.util.ArrayList;
import java.util.List;
import javax.persistence.CascadeType;
import javax.persistence.OneToMany;

/**
 * Also typed as InterfaceVOEsocial, so code written against that interface can receive a Recisao.
 */
@Entity
@Table(name = "RECISAO")
public class Recisao implements InterfaceVOEsocial {

    private Long identificador;
    private Colaborador colaborador;
    private Empresa empresa;
    private CadastroRecisao cadastroRecisao;
    private Date dataPagamento;
    private Double vrlIrrf;
    private Double vlrIrrfFerias;
    private Double vlrIrrf13;
    private Double vlrLiquido;
    private Double vlrTotalGrrf;
    private Date dataVencimentoGrrf;
    private Date dataAfastamento;
    /**
     * recisaoComplementar is a Short column separate from recisaoComplementarAc. No code here
     * keeps the two in step, so the flag can be set without a linked RecisaoComplementar, or the
     * link set without the flag.
     */
    private Short recisaoComplementar;
    private RecisaoComplementar recisaoComplementarAc;
    /**
     * Rates and amounts are Double, so they carry floating-point rounding: 0.1 + 0.2 does not come
     * out exactly 0.3, and exact equality tests on computed totals can fail.
     */
    private Double aliqInssSalario;
    private Double aliqIrrfFerias;
    private Double aliquotaInss13;
    private Double aliquotaIrrf;
    private Double aliquotaIrrf13;
    private Double vlrInss;
    private Double vlrInss13;
    private Double vlrIrrfFeriasGozadas;
    private Double vlrMultaQuarentaPorCento;
    private Double vlrMultaVintePorCentro;
    private Double vlrTotalBaseMes;
    private List<ItemMovimentoRescisao> itemRescisao = new ArrayList<>();
    private List<Rubricas2299> rubricas = new ArrayList<>();
    private List<EsocPreEvento> preEventosEsocial = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_RECISAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Colaborador, Empresa and CadastroRecisao are lazy many-to-one links. Their getters may
     * return a proxy that loads only when read, which needs an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COLABORADOR")
    public Colaborador getColaborador() {
        return colaborador;
    }

    public void setColaborador(Colaborador colaborador) {
        this.colaborador = colaborador;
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
    @JoinColumn(name = "ID_CADASTRO_RECISAO")
    public CadastroRecisao getCadastroRecisao() {
        return cadastroRecisao;
    }

    public void setCadastroRecisao(CadastroRecisao cadastroRecisao) {
        this.cadastroRecisao = cadastroRecisao;
    }

    /**
     * dataPagamento, dataVencimentoGrrf and dataAfastamento map to DATE columns, so only the day
     * is kept.
     */
    @Column(name = "DATA_PAGAMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataPagamento() {
        return dataPagamento;
    }

    public void setDataPagamento(Date dataPagamento) {
        this.dataPagamento = dataPagamento;
    }

    /**
     * The property vrlIrrf maps to the VRL_IRRF column while the other amounts use a VLR prefix.
     * JPQL must use the property name and SQL the column name exactly as written.
     */
    @Column(name = "VRL_IRRF")
    public Double getVrlIrrf() {
        return vrlIrrf;
    }

    public void setVrlIrrf(Double vrlIrrf) {
        this.vrlIrrf = vrlIrrf;
    }

    @Column(name = "VLR_IRRF_FERIAS")
    public Double getVlrIrrfFerias() {
        return vlrIrrfFerias;
    }

    public void setVlrIrrfFerias(Double vlrIrrfFerias) {
        this.vlrIrrfFerias = vlrIrrfFerias;
    }

    @Column(name = "VLR_IRRF13")
    public Double getVlrIrrf13() {
        return vlrIrrf13;
    }

    public void setVlrIrrf13(Double vlrIrrf13) {
        this.vlrIrrf13 = vlrIrrf13;
    }

    @Column(name = "VLR_LIQUIDO")
    public Double getVlrLiquido() {
        return vlrLiquido;
    }

    public void setVlrLiquido(Double vlrLiquido) {
        this.vlrLiquido = vlrLiquido;
    }

    @Column(name = "VLR_TOTAL_GRRF")
    public Double getVlrTotalGrrf() {
        return vlrTotalGrrf;
    }

    public void setVlrTotalGrrf(Double vlrTotalGrrf) {
        this.vlrTotalGrrf = vlrTotalGrrf;
    }

    @Column(name = "DATA_VENCIMENTO_GRRF")
    @Temporal(TemporalType.DATE)
    public Date getDataVencimentoGrrf() {
        return dataVencimentoGrrf;
    }

    public void setDataVencimentoGrrf(Date dataVencimentoGrrf) {
        this.dataVencimentoGrrf = dataVencimentoGrrf;
    }

    @Column(name = "DATA_AFASTAMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataAfastamento() {
        return dataAfastamento;
    }

    public void setDataAfastamento(Date dataAfastamento) {
        this.dataAfastamento = dataAfastamento;
    }

    @Column(name = "RECISAO_COMPLEMENTAR")
    public Short getRecisaoComplementar() {
        return recisaoComplementar;
    }

    public void setRecisaoComplementar(Short recisaoComplementar) {
        this.recisaoComplementar = recisaoComplementar;
    }

    /**
     * Joins through ID_RECISAO_COMPLEMENTAR_AC. RecisaoComplementar holds no list back to Recisao,
     * so this link can be navigated only from this side.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_RECISAO_COMPLEMENTAR_AC")
    public RecisaoComplementar getRecisaoComplementarAc() {
        return recisaoComplementarAc;
    }

    public void setRecisaoComplementarAc(RecisaoComplementar recisaoComplementarAc) {
        this.recisaoComplementarAc = recisaoComplementarAc;
    }

    @Column(name = "ALIQ_INSS_SALARIO")
    public Double getAliqInssSalario() {
        return aliqInssSalario;
    }

    public void setAliqInssSalario(Double aliqInssSalario) {
        this.aliqInssSalario = aliqInssSalario;
    }

    @Column(name = "ALIQ_IRRF_FERIAS")
    public Double getAliqIrrfFerias() {
        return aliqIrrfFerias;
    }

    public void setAliqIrrfFerias(Double aliqIrrfFerias) {
        this.aliqIrrfFerias = aliqIrrfFerias;
    }

    @Column(name = "ALIQUOTA_INSS13")
    public Double getAliquotaInss13() {
        return aliquotaInss13;
    }

    public void setAliquotaInss13(Double aliquotaInss13) {
        this.aliquotaInss13 = aliquotaInss13;
    }

    @Column(name = "ALIQUOTA_IRRF")
    public Double getAliquotaIrrf() {
        return aliquotaIrrf;
    }

    public void setAliquotaIrrf(Double aliquotaIrrf) {
        this.aliquotaIrrf = aliquotaIrrf;
    }

    @Column(name = "ALIQUOTA_IRRF13")
    public Double getAliquotaIrrf13() {
        return aliquotaIrrf13;
    }

    public void setAliquotaIrrf13(Double aliquotaIrrf13) {
        this.aliquotaIrrf13 = aliquotaIrrf13;
    }

    @Column(name = "VLR_INSS")
    public Double getVlrInss() {
        return vlrInss;
    }

    public void setVlrInss(Double vlrInss) {
        this.vlrInss = vlrInss;
    }

    @Column(name = "VLR_INSS13")
    public Double getVlrInss13() {
        return vlrInss13;
    }

    public void setVlrInss13(Double vlrInss13) {
        this.vlrInss13 = vlrInss13;
    }

    @Column(name = "VLR_IRRF_FERIAS_GOZADAS")
    public Double getVlrIrrfFeriasGozadas() {
        return vlrIrrfFeriasGozadas;
    }

    public void setVlrIrrfFeriasGozadas(Double vlrIrrfFeriasGozadas) {
        this.vlrIrrfFeriasGozadas = vlrIrrfFeriasGozadas;
    }

    /**
     * Column names are matched literally, including VLR_MULTA_VINTE_POR_CENTRO. Renaming the Java
     * property keeps the column, but editing the annotation points the mapping at a different
     * column.
     */
    @Column(name = "VLR_MULTA_QUARENTA_POR_CENTO")
    public Double getVlrMultaQuarentaPorCento() {
        return vlrMultaQuarentaPorCento;
    }

    public void setVlrMultaQuarentaPorCento(Double vlrMultaQuarentaPorCento) {
        this.vlrMultaQuarentaPorCento = vlrMultaQuarentaPorCento;
    }

    @Column(name = "VLR_MULTA_VINTE_POR_CENTRO")
    public Double getVlrMultaVintePorCentro() {
        return vlrMultaVintePorCentro;
    }

    public void setVlrMultaVintePorCentro(Double vlrMultaVintePorCentro) {
        this.vlrMultaVintePorCentro = vlrMultaVintePorCentro;
    }

    @Column(name = "VLR_TOTAL_BASE_MES")
    public Double getVlrTotalBaseMes() {
        return vlrTotalBaseMes;
    }

    public void setVlrTotalBaseMes(Double vlrTotalBaseMes) {
        this.vlrTotalBaseMes = vlrTotalBaseMes;
    }

    /**
     * Inverse side with no cascade: each ItemMovimentoRescisao must set its recisao property and
     * be persisted on its own, because adding to this list alone writes nothing.
     */
    @OneToMany(mappedBy = "recisao")
    public List<ItemMovimentoRescisao> getItemRescisao() {
        return itemRescisao;
    }

    public void setItemRescisao(List<ItemMovimentoRescisao> itemRescisao) {
        this.itemRescisao = itemRescisao;
    }

    /**
     * Owned children: Rubricas2299 rows persist, merge and delete with this record, and removing
     * one from the list deletes it. Each must still have its recisao property set, since that side
     * holds the foreign key.
     */
    @OneToMany(mappedBy = "recisao", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<Rubricas2299> getRubricas() {
        return rubricas;
    }

    public void setRubricas(List<Rubricas2299> rubricas) {
        this.rubricas = rubricas;
    }

    /**
     * Inverse view of EsocPreEvento rows whose recisao points here. There is no cascade, so saving
     * or deleting this record does not carry over to them.
     */
    @OneToMany(mappedBy = "recisao")
    public List<EsocPreEvento> getPreEventosEsocial() {
        return preEventosEsocial;
    }

    public void setPreEventosEsocial(List<EsocPreEvento> preEventosEsocial) {
        this.preEventosEsocial = preEventosEsocial;
    }
}
