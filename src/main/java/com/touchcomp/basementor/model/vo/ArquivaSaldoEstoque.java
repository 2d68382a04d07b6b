/*
 * Maps ARQUIVA_SALDO_ESTOQUE as a JPA entity holding only a generated key and a dataCorte date.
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
@Table(name = "ARQUIVA_SALDO_ESTOQUE")
public class ArquivaSaldoEstoque {

    private Long identificador;
    /**
     * Mapped as DATE, so only the day survives storage; a Date carrying a time of day comes back
     * without it.
     */
    private Date dataCorte;

    @Id
    @GeneratedValue
    @Column(name = "ID_ARQUIVA_SALDO_ESTOQUE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "DATA_CORTE")
    @Temporal(TemporalType.DATE)
    public Date getDataCorte() {
        return dataCorte;
    }

    public void setDataCorte(Date dataCorte) {
        this.dataCorte = dataCorte;
    }
}
