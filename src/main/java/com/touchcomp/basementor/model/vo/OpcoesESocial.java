/*
 * Maps OPCOES_E_SOCIAL, linking one EmpresaRh by lazy join to three date-only values: DATA_INICIO,
 * DATA_FINAL and DATA_SEGUNDA_FASE. The class checks no order among the dates. A start after the
 * end, or a null date, is stored as given.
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

@Entity
@Table(name = "OPCOES_E_SOCIAL")
public class OpcoesESocial {

    private Long identificador;
    private EmpresaRh empresaRh;
    private Date dataInicio;
    private Date dataFinal;
    private Date dataSegundaFase;

    @Id
    @GeneratedValue
    @Column(name = "ID_OPCOES_E_SOCIAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA_RH")
    public EmpresaRh getEmpresaRh() {
        return empresaRh;
    }

    public void setEmpresaRh(EmpresaRh empresaRh) {
        this.empresaRh = empresaRh;
    }

    /**
     * TemporalType.DATE keeps only the calendar date. A Date set with a time of 14:30 reads back
     * with its time part dropped after a reload, and the same holds for the other two dates.
     */
    @Column(name = "DATA_INICIO")
    @Temporal(TemporalType.DATE)
    public Date getDataInicio() {
        return dataInicio;
    }

    public void setDataInicio(Date dataInicio) {
        this.dataInicio = dataInicio;
    }

    @Column(name = "DATA_FINAL")
    @Temporal(TemporalType.DATE)
    public Date getDataFinal() {
        return dataFinal;
    }

    public void setDataFinal(Date dataFinal) {
        this.dataFinal = dataFinal;
    }

    @Column(name = "DATA_SEGUNDA_FASE")
    @Temporal(TemporalType.DATE)
    public Date getDataSegundaFase() {
        return dataSegundaFase;
    }

    public void setDataSegundaFase(Date dataSegundaFase) {
        this.dataSegundaFase = dataSegundaFase;
    }
}
