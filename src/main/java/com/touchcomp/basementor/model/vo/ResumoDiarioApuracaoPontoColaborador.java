/*
 * JPA entity that stores, for one ColaboradorApuracaoPontoFolha, a day, a TipoOcorrenciaPonto and
 * a total of hours for that day and occurrence type. Both references are lazy many-to-one joins.
 * Because the annotations sit on the getters, the provider uses property access.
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
@Table(name = "RESUMO_DIARIO_APURACAO_PONTO_CO")
public class ResumoDiarioApuracaoPontoColaborador {

    private Long identificador;
    private ColaboradorApuracaoPontoFolha colaboradorApuracao;
    private Date dataResumo;
    private TipoOcorrenciaPonto tipoOcorrencia;
    private Double totalHoras;

    @Id
    @GeneratedValue
    @Column(name = "ID_RESUMO_DIARIO_APURACAO_PONTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Because the fetch is lazy, the returned object may be an uninitialized proxy that loads its
     * state only on first use, and that use needs an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COLABORADOR_APURACAO")
    public ColaboradorApuracaoPontoFolha getColaboradorApuracao() {
        return colaboradorApuracao;
    }

    public void setColaboradorApuracao(ColaboradorApuracaoPontoFolha colaboradorApuracao) {
        this.colaboradorApuracao = colaboradorApuracao;
    }

    /**
     * TemporalType.DATE keeps only the calendar day, so a Date set at 14:30 reads back with its
     * time of day dropped.
     */
    @Column(name = "DATA_RESUMO")
    @Temporal(TemporalType.DATE)
    public Date getDataResumo() {
        return dataResumo;
    }

    public void setDataResumo(Date dataResumo) {
        this.dataResumo = dataResumo;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_OCORRENCIA")
    public TipoOcorrenciaPonto getTipoOcorrencia() {
        return tipoOcorrencia;
    }

    public void setTipoOcorrencia(TipoOcorrenciaPonto tipoOcorrencia) {
        this.tipoOcorrencia = tipoOcorrencia;
    }

    /**
     * A fractional value such as 7.5 is stored as it is, with no rounding in this class; a NULL
     * column reads as null.
     */
    @Column(name = "TOTAL_HORAS")
    public Double getTotalHoras() {
        return totalHoras;
    }

    public void setTotalHoras(Double totalHoras) {
        this.totalHoras = totalHoras;
    }
}
