/*
 * Persists a validity window for PLANO_CONTA_SPED as two date-only columns, together with an
 * identifier generated on insert. It has no links to other entities.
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
@Table(name = "PLANO_CONTA_SPED")
public class PlanoContaSped {

    private Long identificador;
    private Date dataFimValidade;
    private Date dataInicioValidade;

    @Id
    @GeneratedValue
    @Column(name = "ID_PLANO_CONTA_SPED")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * TemporalType.DATE keeps only the day, so a Date of 14:30 on a given day is stored and read
     * back as midnight of that day. The two dates are independent values: either may be null, and
     * no order between them is enforced here.
     */
    @Column(name = "DATA_FIM_VALIDADE")
    @Temporal(TemporalType.DATE)
    public Date getDataFimValidade() {
        return dataFimValidade;
    }

    public void setDataFimValidade(Date dataFimValidade) {
        this.dataFimValidade = dataFimValidade;
    }

    @Column(name = "DATA_INICIO_VALIDADE")
    @Temporal(TemporalType.DATE)
    public Date getDataInicioValidade() {
        return dataInicioValidade;
    }

    public void setDataInicioValidade(Date dataInicioValidade) {
        this.dataInicioValidade = dataInicioValidade;
    }
}
