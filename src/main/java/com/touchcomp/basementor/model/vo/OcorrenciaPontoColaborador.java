/*
 * Maps OCORRENCIA_PONTO_COLABORADOR as an entity recording that one Colaborador had one
 * TipoOcorrenciaPonto on a given day. Both links are lazy and do not cascade, so the collaborator
 * and the type must already be persisted.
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
@Table(name = "OCORRENCIA_PONTO_COLABORADOR")
public class OcorrenciaPontoColaborador {

    private Long identificador;
    private Colaborador colaborador;
    private Date dataOcorrencia;
    private TipoOcorrenciaPonto tipoOcorrencia;

    @Id
    @GeneratedValue
    @Column(name = "ID_OCORRENCIA_PONTO_COLABORADOR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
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
     * TemporalType.DATE stores only the day, so an occurrence set at 08:10 reads back at midnight.
     * Two occurrences on the same day cannot be told apart by this field.
     */
    @Column(name = "DATA_OCORRENCIA")
    @Temporal(TemporalType.DATE)
    public Date getDataOcorrencia() {
        return dataOcorrencia;
    }

    public void setDataOcorrencia(Date dataOcorrencia) {
        this.dataOcorrencia = dataOcorrencia;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_OCORRENCIA")
    public TipoOcorrenciaPonto getTipoOcorrencia() {
        return tipoOcorrencia;
    }

    public void setTipoOcorrencia(TipoOcorrenciaPonto tipoOcorrencia) {
        this.tipoOcorrencia = tipoOcorrencia;
    }
}
