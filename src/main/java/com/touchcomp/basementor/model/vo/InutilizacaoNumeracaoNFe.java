/*
 * Maps INUTILIZACAO_NUMERACAO_NFE rows, and the submitted data and the SEFAZ reply share one row.
 * The submitted data is the company, creation time, series, first and last number and
 * justification. The reply is a status code, a reason text and a protocol number. Only the company
 * is a reference, loaded lazily, and every other field is a plain column. The class checks no
 * range, so a numeroInicial above numeroFinal, or a missing protocol, is stored as given.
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

/**
 * A range of NF-e numbers of a series voided at SEFAZ; the answer's status, reason and protocol.
 */
@Entity
@Table(name = "INUTILIZACAO_NUMERACAO_NFE")
public class InutilizacaoNumeracaoNFe {

    private Long identificador;
    private Empresa empresa;
    private Date dataCadastro;
    private String serie;
    private Integer numeroInicial;
    private Integer numeroFinal;
    private String justificativa;
    private Short status;
    private String motivo;
    private String nrProtocolo;

    @Id
    @GeneratedValue
    @Column(name = "ID_INUTILIZACAO_NUMERACAO_NFE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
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
     * TemporalType.TIMESTAMP keeps both the date and the time of day, unlike the DATE-only columns
     * of the other entities here.
     */
    @Column(name = "DATA_CADASTRO")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    /**
     * length = 5 sizes the column when the schema is generated. A longer series is not cut here,
     * so the database may reject it.
     */
    @Column(name = "SERIE", length = 5)
    public String getSerie() {
        return serie;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    /**
     * The bound is a boxed Integer, so an unset bound stays null rather than 0.
     */
    @Column(name = "NUMERO_INICIAL")
    public Integer getNumeroInicial() {
        return numeroInicial;
    }

    public void setNumeroInicial(Integer numeroInicial) {
        this.numeroInicial = numeroInicial;
    }

    @Column(name = "NUMERO_FINAL")
    public Integer getNumeroFinal() {
        return numeroFinal;
    }

    public void setNumeroFinal(Integer numeroFinal) {
        this.numeroFinal = numeroFinal;
    }

    @Column(name = "JUSTIFICATIVA", length = 255)
    public String getJustificativa() {
        return justificativa;
    }

    public void setJustificativa(String justificativa) {
        this.justificativa = justificativa;
    }

    /**
     * The reply's status is a raw Short code, and its values are interpreted outside this class.
     */
    @Column(name = "STATUS")
    public Short getStatus() {
        return status;
    }

    public void setStatus(Short status) {
        this.status = status;
    }

    @Column(name = "MOTIVO", length = 255)
    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    /**
     * The protocol is sized to 20 characters in the generated schema. It is null on a new instance
     * until a protocol is set.
     */
    @Column(name = "NR_PROTOCOLO", length = 20)
    public String getNrProtocolo() {
        return nrProtocolo;
    }

    public void setNrProtocolo(String nrProtocolo) {
        this.nrProtocolo = nrProtocolo;
    }
}
