/*
 * Maps a collaborator's absence to table AFASTAMENTO_COLABORADOR. Through InterfaceVOEsocial it
 * offers its key, so eSocial pre-events can refer to it. It keeps the SEFIP and eSocial reasons, a
 * CID code, four dates and the pre-events made for it, which own the link back. The mapping is
 * read from the getters, references load lazily, and no relation cascades, so related rows are
 * saved and removed on their own.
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
@Table(name = "AFASTAMENTO_COLABORADOR")
public class AfastamentoColaborador implements InterfaceVOEsocial {

    private Long identificador;
    private AfastamentoSefip afastamentoSefip;
    private Date dataRetorno;
    private Date dataAfastamento;
    private Colaborador colaborador;
    private EsocMotivoAfastamento esocMotivoAfastamento;
    private String codigoCid;
    private Date dataInicio;
    private Date dataFinal;
    /**
     * Starts empty; the persistence provider may replace it through the setter when loading.
     */
    private List<EsocPreEvento> preEventosEsocial = new ArrayList<>();

    /**
     * Also serves as InterfaceVOEsocial.getIdentificador, so pre-events are tied to this generated
     * key, which is null until the absence is first persisted.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_AFASTAMENTO_COLABORADOR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_AFASTAMENTO_SEFIP")
    public AfastamentoSefip getAfastamentoSefip() {
        return afastamentoSefip;
    }

    public void setAfastamentoSefip(AfastamentoSefip afastamentoSefip) {
        this.afastamentoSefip = afastamentoSefip;
    }

    /**
     * Stored as a day only; the class does not check it against dataAfastamento, so the order of
     * the two dates is kept elsewhere if at all.
     */
    @Column(name = "DATA_RETORNO")
    @Temporal(TemporalType.DATE)
    public Date getDataRetorno() {
        return dataRetorno;
    }

    public void setDataRetorno(Date dataRetorno) {
        this.dataRetorno = dataRetorno;
    }

    @Column(name = "DATA_AFASTAMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataAfastamento() {
        return dataAfastamento;
    }

    public void setDataAfastamento(Date dataAfastamento) {
        this.dataAfastamento = dataAfastamento;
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
    @JoinColumn(name = "ID_ESOC_MOTIVO_AFASTAMENTO")
    public EsocMotivoAfastamento getEsocMotivoAfastamento() {
        return esocMotivoAfastamento;
    }

    public void setEsocMotivoAfastamento(EsocMotivoAfastamento esocMotivoAfastamento) {
        this.esocMotivoAfastamento = esocMotivoAfastamento;
    }

    /**
     * Length 10 only sizes the column when the schema is generated from the mapping; nothing in
     * the class checks how long the code is.
     */
    @Column(name = "CODIGO_CID", length = 10)
    public String getCodigoCid() {
        return codigoCid;
    }

    public void setCodigoCid(String codigoCid) {
        this.codigoCid = codigoCid;
    }

    /**
     * A second start and end pair beside dataAfastamento and dataRetorno; the mapping keeps all
     * four dates independent of one another.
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

    /**
     * Inverse side owned by EsocPreEvento.afastamentoColaborador, with no cascade: pre-events are
     * saved and deleted separately, and adding one here without setting its afastamentoColaborador
     * stores no link.
     */
    @OneToMany(mappedBy = "afastamentoColaborador")
    public List<EsocPreEvento> getPreEventosEsocial() {
        return preEventosEsocial;
    }

    public void setPreEventosEsocial(List<EsocPreEvento> preEventosEsocial) {
        this.preEventosEsocial = preEventosEsocial;
    }
}
