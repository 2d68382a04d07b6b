/*
 * Maps UNIDADE_FEDERATIVA, one row per unit, with its Pais, descricao, two-character sigla,
 * codIbge text and aliquotaIcmsInterna. Unlike most entities here, it defines equality by database
 * key once identificador is set, and toString shows the descricao.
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
@Table(name = "UNIDADE_FEDERATIVA")
public class UnidadeFederativa {

    private Long identificador;
    /**
     * Stored with both date and time because of TemporalType.TIMESTAMP, and this class never fills
     * it in itself.
     */
    private Date dataAtualizacao;
    private Pais pais;
    private String descricao;
    private String sigla;
    private String codIbge;
    private Double aliquotaIcmsInterna;

    @Id
    @GeneratedValue
    @Column(name = "ID_UNIDADE_FEDERATIVA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "DATA_ATUALIZACAO")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataAtualizacao() {
        return dataAtualizacao;
    }

    public void setDataAtualizacao(Date dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PAIS")
    public Pais getPais() {
        return pais;
    }

    public void setPais(Pais pais) {
        this.pais = pais;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * The declared width is 2, but the setter does not check length, so a longer value is passed
     * to the database as given.
     */
    @Column(name = "SIGLA", length = 2)
    public String getSigla() {
        return sigla;
    }

    public void setSigla(String sigla) {
        this.sigla = sigla;
    }

    @Column(name = "COD_IBGE", length = 10)
    public String getCodIbge() {
        return codIbge;
    }

    public void setCodIbge(String codIbge) {
        this.codIbge = codIbge;
    }

    @Column(name = "ALIQUOTA_ICMS_INTERNA")
    public Double getAliquotaIcmsInterna() {
        return aliquotaIcmsInterna;
    }

    public void setAliquotaIcmsInterna(Double aliquotaIcmsInterna) {
        this.aliquotaIcmsInterna = aliquotaIcmsInterna;
    }

    @Override
    public boolean equals(Object o) {
        // Without an id, or when o is not a UnidadeFederativa, only the same object is equal. For
        // example, two new unsaved units with the same sigla are not equal. The other side's id is
        // read through its getter, so a lazy proxy answers with its key.
        if (identificador == null || !(o instanceof UnidadeFederativa)) {
            return this == o;
        }
        return identificador.equals(((UnidadeFederativa) o).getIdentificador());
    }

    @Override
    public int hashCode() {
        // Agrees with equals: units that share an id hash alike, and an unsaved unit falls back to
        // the identity hash.
        return identificador == null ? super.hashCode() : identificador.hashCode();
    }

    @Override
    public String toString() {
        // Returns the text null when descricao is null, rather than throwing.
        return String.valueOf(getDescricao());
    }
}
