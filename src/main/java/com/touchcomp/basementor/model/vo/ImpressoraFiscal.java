/*
 * Maps IMPRESSORA_FISCAL, describing a fiscal printer by sequence number, software install date
 * and version, model, brand, type, an additional memory code, a series and three Short flag
 * columns. It has no relationships, and every value is a nullable wrapper, so unset columns
 * persist as null.
 */
package com.touchcomp.basementor.model.vo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "IMPRESSORA_FISCAL")
public class ImpressoraFiscal {

    private Long identificador;
    /**
     * An Integer rather than a primitive, so a printer with no sequence number assigned stores
     * null instead of 0.
     */
    private Integer nrSequencialEcf;
    private Date dataInstSoftwareEcf;
    private String versaoSoftwareEcf;
    private String modeloEcf;
    private String marcaEcf;
    private String tipoEcf;
    private String mfAdicional;
    private Short indicadorGavetaFechada;
    private Short possuiGaveta;
    private Short possuiGuilhotina;
    private String serie;

    @Id
    @GeneratedValue
    @Column(name = "ID_IMPRESSORA_FISCAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "NR_SEQUENCIAL_ECF")
    public Integer getNrSequencialEcf() {
        return nrSequencialEcf;
    }

    public void setNrSequencialEcf(Integer nrSequencialEcf) {
        this.nrSequencialEcf = nrSequencialEcf;
    }

    /**
     * TIMESTAMP keeps both the date and the time of day of the java.util.Date; a DATE mapping
     * would drop the time part.
     */
    @Column(name = "DATA_INST_SOFTWARE_ECF")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataInstSoftwareEcf() {
        return dataInstSoftwareEcf;
    }

    public void setDataInstSoftwareEcf(Date dataInstSoftwareEcf) {
        this.dataInstSoftwareEcf = dataInstSoftwareEcf;
    }

    /**
     * The declared lengths (20, 50, 50, 20, 5, 30 across these string columns) guide schema
     * generation only; none of the setters trims or checks its input.
     */
    @Column(name = "VERSAO_SOFTWARE_ECF", length = 20)
    public String getVersaoSoftwareEcf() {
        return versaoSoftwareEcf;
    }

    public void setVersaoSoftwareEcf(String versaoSoftwareEcf) {
        this.versaoSoftwareEcf = versaoSoftwareEcf;
    }

    @Column(name = "MODELO_ECF", length = 50)
    public String getModeloEcf() {
        return modeloEcf;
    }

    public void setModeloEcf(String modeloEcf) {
        this.modeloEcf = modeloEcf;
    }

    @Column(name = "MARCA_ECF", length = 50)
    public String getMarcaEcf() {
        return marcaEcf;
    }

    public void setMarcaEcf(String marcaEcf) {
        this.marcaEcf = marcaEcf;
    }

    @Column(name = "TIPO_ECF", length = 20)
    public String getTipoEcf() {
        return tipoEcf;
    }

    public void setTipoEcf(String tipoEcf) {
        this.tipoEcf = tipoEcf;
    }

    @Column(name = "MF_ADICIONAL", length = 5)
    public String getMfAdicional() {
        return mfAdicional;
    }

    public void setMfAdicional(String mfAdicional) {
        this.mfAdicional = mfAdicional;
    }

    /**
     * This indicator and the two "possui" columns are Short values with no default and no check in
     * the setters, so any short value, or null, is stored as given.
     */
    @Column(name = "INDICADOR_GAVETA_FECHADA")
    public Short getIndicadorGavetaFechada() {
        return indicadorGavetaFechada;
    }

    public void setIndicadorGavetaFechada(Short indicadorGavetaFechada) {
        this.indicadorGavetaFechada = indicadorGavetaFechada;
    }

    @Column(name = "POSSUI_GAVETA")
    public Short getPossuiGaveta() {
        return possuiGaveta;
    }

    public void setPossuiGaveta(Short possuiGaveta) {
        this.possuiGaveta = possuiGaveta;
    }

    @Column(name = "POSSUI_GUILHOTINA")
    public Short getPossuiGuilhotina() {
        return possuiGuilhotina;
    }

    public void setPossuiGuilhotina(Short possuiGuilhotina) {
        this.possuiGuilhotina = possuiGuilhotina;
    }

    @Column(name = "SERIE", length = 30)
    public String getSerie() {
        return serie;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }
}
