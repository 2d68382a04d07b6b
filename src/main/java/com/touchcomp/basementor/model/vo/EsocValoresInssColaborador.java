/*
 * Maps ESOC_VALORES_INSS_COLABORADOR with the same three properties as the FGTS and IRRF entities:
 * a generated id, a date-only apuração period and a lazy EsocEvento link.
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
@Table(name = "ESOC_VALORES_INSS_COLABORADOR")
public class EsocValoresInssColaborador {

    private Long identificador;
    private Date periodoApuracao;
    private EsocEvento esocEvento;

    /**
     * Null for a new instance until persist assigns it, so code that needs the key must flush or
     * persist first.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_ESOC_VALORES_INSS_COLABORADO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Only the date part is kept, so two Dates on the same day at different hours store the same
     * value.
     */
    @Column(name = "PERIODO_APURACAO")
    @Temporal(TemporalType.DATE)
    public Date getPeriodoApuracao() {
        return periodoApuracao;
    }

    public void setPeriodoApuracao(Date periodoApuracao) {
        this.periodoApuracao = periodoApuracao;
    }

    /**
     * Lazy many-to-one: several INSS rows may point at the same EsocEvento, which is loaded only
     * when first read.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESOC_EVENTO")
    public EsocEvento getEsocEvento() {
        return esocEvento;
    }

    public void setEsocEvento(EsocEvento esocEvento) {
        this.esocEvento = esocEvento;
    }
}
