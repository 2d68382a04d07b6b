/*
 * Maps OBRIG_ICMS_DIFAL_RECOLHER as an entity linking one UnidadeFederativa to one
 * ApuracaoIcmsDifalOrigemDestino. Both links are lazy and do not cascade, so each referenced row
 * must exist before this one is saved.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "OBRIG_ICMS_DIFAL_RECOLHER")
public class ObrigICMSDifalRecolher {

    private Long identificador;
    private UnidadeFederativa uf;
    private ApuracaoIcmsDifalOrigemDestino apuracaoIcmsDifal;

    @Id
    @GeneratedValue
    @Column(name = "ID_OBRIG_ICMS_DIFAL_RECOLHER")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_UNIDADE_FEDERATIVA")
    public UnidadeFederativa getUf() {
        return uf;
    }

    public void setUf(UnidadeFederativa uf) {
        this.uf = uf;
    }

    /**
     * The join column name is shortened to 31 characters and does not follow the field name.
     * Renaming the Java property must leave this string unchanged, since it has to match the
     * schema.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_APURA_ICMS_DIFAL_ORIGE_DESTI")
    public ApuracaoIcmsDifalOrigemDestino getApuracaoIcmsDifal() {
        return apuracaoIcmsDifal;
    }

    public void setApuracaoIcmsDifal(ApuracaoIcmsDifalOrigemDestino apuracaoIcmsDifal) {
        this.apuracaoIcmsDifal = apuracaoIcmsDifal;
    }
}
