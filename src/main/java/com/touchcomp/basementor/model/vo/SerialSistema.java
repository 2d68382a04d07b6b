/*
 * Maps one row pairing an Empresa with a limit date. Only the day is kept, and the company link is
 * lazily fetched.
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
@Table(name = "SERIAL_SISTEMA")
public class SerialSistema {

    private Long identificador;
    private Date dataLimite;
    private Empresa empresa;

    @Id
    @GeneratedValue
    @Column(name = "ID_SERIAL_SISTEMA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * TemporalType.DATE keeps only the day. Any comparison with the current time has to account
     * for the time part being zero after a reload.
     */
    @Column(name = "DATA_LIMITE")
    @Temporal(TemporalType.DATE)
    public Date getDataLimite() {
        return dataLimite;
    }

    public void setDataLimite(Date dataLimite) {
        this.dataLimite = dataLimite;
    }

    /**
     * Nullable, lazily fetched Empresa link; under a provider that honours LAZY, reading it needs
     * an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }
}
