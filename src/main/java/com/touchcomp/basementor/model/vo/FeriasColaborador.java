/*
 * Maps a FERIAS_COLABORADOR row for one vacation of a collaborator: its acquisition period,
 * vacation period, payment and start dates, days taken, and the IRRF, INSS and net amounts. It
 * owns two child lists, ItemMovimentoFerias and RubricasFerias, which are saved and deleted with
 * it. It also exposes a third list, of EsocPreEvento, whose life cycle it does not manage. It is
 * typed as InterfaceVOEsocial for code that works through that interface.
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

@Entity
@Table(name = "FERIAS_COLABORADOR")
public class FeriasColaborador implements InterfaceVOEsocial {

    private Long identificador;
    private PeriodoAqFeriasColab periodoAqFeriasColab;
    private PeriodoFerias periodoFerias;
    private Date dataPagamento;
    private Integer diasGozoFerias;
    private Double vrIrrfFerias;
    private Double vrLiquidoFerias;
    private Double vlrLiquidoAddDec;
    private Date dataGozoInicial;
    private Double aliqInssFerias;
    private Double vrInssFerias;
    /**
     * All three lists start empty so new records can be filled without null checks; the setters
     * replace the whole collection.
     */
    private List<ItemMovimentoFerias> itemMovimentoFerias = new ArrayList<>();
    private List<RubricasFerias> rubricasFerias = new ArrayList<>();
    private List<EsocPreEvento> preEventosEsocial = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_FERIAS_COLABORADOR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PERIODO_AQ_FERIAS_COLAB")
    public PeriodoAqFeriasColab getPeriodoAqFeriasColab() {
        return periodoAqFeriasColab;
    }

    public void setPeriodoAqFeriasColab(PeriodoAqFeriasColab periodoAqFeriasColab) {
        this.periodoAqFeriasColab = periodoAqFeriasColab;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PERIODO_FERIAS")
    public PeriodoFerias getPeriodoFerias() {
        return periodoFerias;
    }

    public void setPeriodoFerias(PeriodoFerias periodoFerias) {
        this.periodoFerias = periodoFerias;
    }

    @Column(name = "DATA_PAGAMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataPagamento() {
        return dataPagamento;
    }

    public void setDataPagamento(Date dataPagamento) {
        this.dataPagamento = dataPagamento;
    }

    /**
     * Integer with no range check here; null means not set.
     */
    @Column(name = "DIAS_GOZO_FERIAS")
    public Integer getDiasGozoFerias() {
        return diasGozoFerias;
    }

    public void setDiasGozoFerias(Integer diasGozoFerias) {
        this.diasGozoFerias = diasGozoFerias;
    }

    @Column(name = "VR_IRRF_FERIAS")
    public Double getVrIrrfFerias() {
        return vrIrrfFerias;
    }

    public void setVrIrrfFerias(Double vrIrrfFerias) {
        this.vrIrrfFerias = vrIrrfFerias;
    }

    @Column(name = "VR_LIQUIDO_FERIAS")
    public Double getVrLiquidoFerias() {
        return vrLiquidoFerias;
    }

    public void setVrLiquidoFerias(Double vrLiquidoFerias) {
        this.vrLiquidoFerias = vrLiquidoFerias;
    }

    @Column(name = "VLR_LIQUIDO_ADD_DEC")
    public Double getVlrLiquidoAddDec() {
        return vlrLiquidoAddDec;
    }

    public void setVlrLiquidoAddDec(Double vlrLiquidoAddDec) {
        this.vlrLiquidoAddDec = vlrLiquidoAddDec;
    }

    /**
     * Only the day is stored; the time of day is discarded.
     */
    @Column(name = "DATA_GOZO_INICIAL")
    @Temporal(TemporalType.DATE)
    public Date getDataGozoInicial() {
        return dataGozoInicial;
    }

    public void setDataGozoInicial(Date dataGozoInicial) {
        this.dataGozoInicial = dataGozoInicial;
    }

    /**
     * Stored as given; this class does not compute vrInssFerias from this rate, so callers keep
     * the two consistent.
     */
    @Column(name = "ALIQ_INSS_FERIAS")
    public Double getAliqInssFerias() {
        return aliqInssFerias;
    }

    public void setAliqInssFerias(Double aliqInssFerias) {
        this.aliqInssFerias = aliqInssFerias;
    }

    @Column(name = "VR_INSS_FERIAS")
    public Double getVrInssFerias() {
        return vrInssFerias;
    }

    public void setVrInssFerias(Double vrInssFerias) {
        this.vrInssFerias = vrInssFerias;
    }

    /**
     * The child table holds the key through its feriasColaborador property, and that reference
     * must be set for an item to be linked. Removing an item from the list deletes its row.
     */
    @OneToMany(mappedBy = "feriasColaborador", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemMovimentoFerias> getItemMovimentoFerias() {
        return itemMovimentoFerias;
    }

    public void setItemMovimentoFerias(List<ItemMovimentoFerias> itemMovimentoFerias) {
        this.itemMovimentoFerias = itemMovimentoFerias;
    }

    /**
     * mappedBy uses the child's property named ferias, not feriasColaborador, so each
     * RubricasFerias must have ferias set to this record.
     */
    @OneToMany(mappedBy = "ferias", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<RubricasFerias> getRubricasFerias() {
        return rubricasFerias;
    }

    public void setRubricasFerias(List<RubricasFerias> rubricasFerias) {
        this.rubricasFerias = rubricasFerias;
    }

    /**
     * No cascade: pre-events are neither saved nor deleted with this record, so they must be
     * persisted on their own, and removing one from this list does not change its row.
     */
    @OneToMany(mappedBy = "feriasColaborador")
    public List<EsocPreEvento> getPreEventosEsocial() {
        return preEventosEsocial;
    }

    public void setPreEventosEsocial(List<EsocPreEvento> preEventosEsocial) {
        this.preEventosEsocial = preEventosEsocial;
    }
}
