/*
 * Maps ESOC_VALORES_OUTRAS_ENTIDADES, which pairs a codigoReceita string with an
 * EsocCodigoRecolhimento reference, like EsocValoresContSociaisDevidas. Here the owner is an
 * EsocValores5011 rather than an establishment. Persistence goes through the annotated getters, so
 * logic put in them runs on each load and save.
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
@Table(name = "ESOC_VALORES_OUTRAS_ENTIDADES")
public class EsocValoresOutrasEntidades {

    private Long identificador;
    private EsocValores5011 esocValores5011;
    private String codigoReceita;
    private EsocCodigoRecolhimento esocCodigoRecolhimento;

    /**
     * Null until the provider generates it on persist.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_ESOC_VALORES_OUTRAS_ENTIDADE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazy many-to-one to the parent EsocValores5011. This side writes ID_ESOC_VALORES5011, so
     * setting it is what links the row.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESOC_VALORES5011")
    public EsocValores5011 getEsocValores5011() {
        return esocValores5011;
    }

    public void setEsocValores5011(EsocValores5011 esocValores5011) {
        this.esocValores5011 = esocValores5011;
    }

    @Column(name = "CODIGO_RECEITA")
    public String getCodigoReceita() {
        return codigoReceita;
    }

    public void setCodigoReceita(String codigoReceita) {
        this.codigoReceita = codigoReceita;
    }

    /**
     * Loaded on first access and stored in ID_ESOC_CODIGO_RECOLHIMENTO, independently of the
     * codigoReceita text.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESOC_CODIGO_RECOLHIMENTO")
    public EsocCodigoRecolhimento getEsocCodigoRecolhimento() {
        return esocCodigoRecolhimento;
    }

    public void setEsocCodigoRecolhimento(EsocCodigoRecolhimento esocCodigoRecolhimento) {
        this.esocCodigoRecolhimento = esocCodigoRecolhimento;
    }
}
