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

@Entity
@Table(name = "FERIAS_COLABORADOR")
public class FeriasColaborador {

    private Long identificador;
    private PeriodoAqFeriasColab periodoAqFeriasColab;
    private PeriodoFerias periodoFerias;
    private Date dataPagamento;
    private Integer diasGozoFerias;
    private Double vrIrrfFerias;
    private Double vrLiquidoFerias;
    private Double vlrLiquidoAddDec;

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
}
