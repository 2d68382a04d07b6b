/*
 * Maps EXCLUSAO_EVENTOS_ESOCIAL, a record naming an EsocEvento to exclude, together with the
 * Empresa, Colaborador and TipoEventoEsocial it concerns, a motivo, a receipt number and three
 * dates. Every association is a lazy many-to-one, so reading any of them needs an open persistence
 * context. The class implements InterfaceVOEsocial, so other code can handle it through that type.
 * Mapping annotations sit on the getters, so the provider reads and writes state through these
 * accessors.
 */
package com.touchcomp.basementor.model.vo;

import com.touchcomp.basementor.model.interfaces.InterfaceVOEsocial;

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
@Table(name = "EXCLUSAO_EVENTOS_ESOCIAL")
public class ExclusaoEventosEsocial implements InterfaceVOEsocial {

    private Long identificador;
    private Empresa empresa;
    private Colaborador colaborador;
    private TipoEventoEsocial tipoEventoEsocial;
    private EsocEvento esocEventoAExcluir;
    private Date dataCadastro;
    private Date dataAtualizacao;
    private Date periodoApuracao;
    private String motivo;
    private String numeroRecibo;

    /**
     * Null until the provider assigns it on persist.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_EXCLUSAO_EVENTOS_ESOCIAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Many exclusion records may share one Empresa; it is fetched on first access.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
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
     * Stored in ID_TIPO_EVENTO_ESOCIAL independently of the event being excluded, so the two are
     * not checked against each other here.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_EVENTO_ESOCIAL")
    public TipoEventoEsocial getTipoEventoEsocial() {
        return tipoEventoEsocial;
    }

    public void setTipoEventoEsocial(TipoEventoEsocial tipoEventoEsocial) {
        this.tipoEventoEsocial = tipoEventoEsocial;
    }

    /**
     * Points at the event that this exclusion targets. It is stored in ID_ESOC_EVENTO_AEXCLUIR and
     * loaded only when first read.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESOC_EVENTO_AEXCLUIR")
    public EsocEvento getEsocEventoAExcluir() {
        return esocEventoAExcluir;
    }

    public void setEsocEventoAExcluir(EsocEvento esocEventoAExcluir) {
        this.esocEventoAExcluir = esocEventoAExcluir;
    }

    /**
     * dataCadastro and dataAtualizacao are DATE columns, so the time of day is dropped; two
     * updates on the same day store the same value.
     */
    @Column(name = "DATA_CADASTRO")
    @Temporal(TemporalType.DATE)
    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    @Column(name = "DATA_ATUALIZACAO")
    @Temporal(TemporalType.DATE)
    public Date getDataAtualizacao() {
        return dataAtualizacao;
    }

    public void setDataAtualizacao(Date dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    /**
     * The stored value keeps the day. Two Dates in the same month but on different days are
     * therefore different periods to any query comparing this column.
     */
    @Column(name = "PERIODO_APURACAO")
    @Temporal(TemporalType.DATE)
    public Date getPeriodoApuracao() {
        return periodoApuracao;
    }

    public void setPeriodoApuracao(Date periodoApuracao) {
        this.periodoApuracao = periodoApuracao;
    }

    @Column(name = "MOTIVO")
    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    /**
     * Free text with the same default length; null until set.
     */
    @Column(name = "NUMERO_RECIBO")
    public String getNumeroRecibo() {
        return numeroRecibo;
    }

    public void setNumeroRecibo(String numeroRecibo) {
        this.numeroRecibo = numeroRecibo;
    }
}
