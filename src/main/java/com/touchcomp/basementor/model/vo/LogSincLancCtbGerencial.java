/*
 * Entity for LOG_SINC_LANC_CTB_GERENCIAL storing a calendar date and an entry count for a lazily
 * loaded Empresa. Unlike LogRecLancCtbGerencial, it holds no list of entries, so the count is the
 * only record of how many were involved.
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
@Table(name = "LOG_SINC_LANC_CTB_GERENCIAL")
public class LogSincLancCtbGerencial {

    private Long identificador;
    private Empresa empresa;
    private Date dataCadastro;
    private Integer nrLancamentos;

    @Id
    @GeneratedValue
    @Column(name = "ID_LOG_SINC_LANC_CTB_GERENCIAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    /**
     * DATE keeps only the day, so two rows from the same day cannot be ordered by this column.
     */
    @Column(name = "DATA_CADASTRO")
    @Temporal(TemporalType.DATE)
    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    /**
     * This is a nullable Integer, so null is distinct from zero.
     */
    @Column(name = "NR_LANCAMENTOS")
    public Integer getNrLancamentos() {
        return nrLancamentos;
    }

    public void setNrLancamentos(Integer nrLancamentos) {
        this.nrLancamentos = nrLancamentos;
    }
}
