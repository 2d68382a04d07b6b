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
@Table(name = "CUPOM_FISCAL")
public class CupomFiscal {

    private Long identificador;
    private ImpressoraFiscal impressoraFiscal;
    private Date horaEmissao;
    private Date dataEmissao;
    private Double valorTotal;
    private Short cancelado;
    private ReducaoZ reducaoZ;
    private Long nrCOO;

    @Id
    @GeneratedValue
    @Column(name = "ID_CUPOM_FISCAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_IMPRESSORA_FISCAL")
    public ImpressoraFiscal getImpressoraFiscal() {
        return impressoraFiscal;
    }

    public void setImpressoraFiscal(ImpressoraFiscal impressoraFiscal) {
        this.impressoraFiscal = impressoraFiscal;
    }

    @Column(name = "HORA_EMISSAO")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getHoraEmissao() {
        return horaEmissao;
    }

    public void setHoraEmissao(Date horaEmissao) {
        this.horaEmissao = horaEmissao;
    }

    @Column(name = "DATA_EMISSAO")
    @Temporal(TemporalType.DATE)
    public Date getDataEmissao() {
        return dataEmissao;
    }

    public void setDataEmissao(Date dataEmissao) {
        this.dataEmissao = dataEmissao;
    }

    @Column(name = "VALOR_TOTAL")
    public Double getValorTotal() {
        return valorTotal;
    }

    public void setValorTotal(Double valorTotal) {
        this.valorTotal = valorTotal;
    }

    @Column(name = "CANCELADO")
    public Short getCancelado() {
        return cancelado;
    }

    public void setCancelado(Short cancelado) {
        this.cancelado = cancelado;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_REDUCAO_Z")
    public ReducaoZ getReducaoZ() {
        return reducaoZ;
    }

    public void setReducaoZ(ReducaoZ reducaoZ) {
        this.reducaoZ = reducaoZ;
    }

    @Column(name = "NR_COO")
    public Long getNrCOO() {
        return nrCOO;
    }

    public void setNrCOO(Long nrCOO) {
        this.nrCOO = nrCOO;
    }
}
