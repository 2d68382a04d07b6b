/*
 * Maps a row of APURACAO_CUSTO_PROVISAO holding a generated key and a single PERIODO date.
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
@Table(name = "APURACAO_CUSTO_PROVISAO")
public class ApuracaoCustoProvisao {

    private Long identificador;
    private Date periodo;

    @Id
    @GeneratedValue
    @Column(name = "ID_APURACAO_CUSTO_PROVISAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Stored as a date only: a value of some day at 15:00 is read back as that day at midnight.
     */
    @Column(name = "PERIODO")
    @Temporal(TemporalType.DATE)
    public Date getPeriodo() {
        return periodo;
    }

    public void setPeriodo(Date periodo) {
        this.periodo = periodo;
    }
}
