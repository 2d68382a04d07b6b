/*
 * Maps a row of LANCAMENTO_ATESTADO: a Colaborador, a date range, a number of hours and an
 * optional ArquivamentoDoc, plus the EsocPreEvento rows that point back to it. The pre-event list
 * is the inverse side of the relation. The provider fills it from
 * EsocPreEvento.lancamentoAtestado, and changes made to the list alone are not written.
 */
package com.touchcomp.basementor.model.vo;

import com.touchcomp.basementor.model.interfaces.InterfaceVOEsocial;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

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
@Table(name = "LANCAMENTO_ATESTADO")
public class LancamentoAtestado implements InterfaceVOEsocial {

    private Long identificador;
    private ArquivamentoDoc arquivamentoDoc;
    private Colaborador colaborador;
    private Date dataInicial;
    private Date dataFinal;
    private Double horasAtestado;
    /**
     * Starts as an empty list, so code can add to a new instance without a null check.
     * setPreEventosEsocial can still replace it with any list, including null.
     */
    private List<EsocPreEvento> preEventosEsocial = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_LANCAMENTO_ATESTADO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ARQUIVAMENTO_DOC")
    public ArquivamentoDoc getArquivamentoDoc() {
        return arquivamentoDoc;
    }

    public void setArquivamentoDoc(ArquivamentoDoc arquivamentoDoc) {
        this.arquivamentoDoc = arquivamentoDoc;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COLABORADOR")
    public Colaborador getColaborador() {
        return colaborador;
    }

    public void setColaborador(Colaborador colaborador) {
        this.colaborador = colaborador;
    }

    /**
     * Both bounds of the range are DATE columns, so only the calendar day is stored for
     * dataInicial and for dataFinal.
     */
    @Column(name = "DATA_INICIAL")
    @Temporal(TemporalType.DATE)
    public Date getDataInicial() {
        return dataInicial;
    }

    public void setDataInicial(Date dataInicial) {
        this.dataInicial = dataInicial;
    }

    @Column(name = "DATA_FINAL")
    @Temporal(TemporalType.DATE)
    public Date getDataFinal() {
        return dataFinal;
    }

    public void setDataFinal(Date dataFinal) {
        this.dataFinal = dataFinal;
    }

    /**
     * The hours are stored apart from the date range and are not derived from it in this class.
     */
    @Column(name = "HORAS_ATESTADO")
    public Double getHorasAtestado() {
        return horasAtestado;
    }

    public void setHorasAtestado(Double horasAtestado) {
        this.horasAtestado = horasAtestado;
    }

    /**
     * mappedBy makes EsocPreEvento the owner of the relation. To link a pre-event, set its
     * lancamentoAtestado property; adding it only to this list writes nothing, and no cascade is
     * declared.
     */
    @OneToMany(mappedBy = "lancamentoAtestado")
    public List<EsocPreEvento> getPreEventosEsocial() {
        return preEventosEsocial;
    }

    public void setPreEventosEsocial(List<EsocPreEvento> preEventosEsocial) {
        this.preEventosEsocial = preEventosEsocial;
    }
}
