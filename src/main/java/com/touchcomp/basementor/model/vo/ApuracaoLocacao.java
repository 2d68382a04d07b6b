/*
 * Maps APURACAO_LOCACAO as a JPA entity with the dates dataApuracao and dataVencimento and a
 * lazily loaded Empresa. ApuracaoLocacaoContrato points to this entity, but no collection is
 * mapped back here, so its contract rows are reached only by querying from that side.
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
@Table(name = "APURACAO_LOCACAO")
public class ApuracaoLocacao {

    private Long identificador;
    /**
     * Mapped as DATE, as is dataVencimento, so the time of day is not kept.
     */
    private Date dataApuracao;
    private Date dataVencimento;
    private Empresa empresa;

    @Id
    @GeneratedValue
    @Column(name = "ID_APURACAO_LOCACAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "DATA_APURACAO")
    @Temporal(TemporalType.DATE)
    public Date getDataApuracao() {
        return dataApuracao;
    }

    public void setDataApuracao(Date dataApuracao) {
        this.dataApuracao = dataApuracao;
    }

    @Column(name = "DATA_VENCIMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataVencimento() {
        return dataVencimento;
    }

    public void setDataVencimento(Date dataVencimento) {
        this.dataVencimento = dataVencimento;
    }

    /**
     * LAZY loading returns a proxy whose fields are read on first access, which needs the loading
     * persistence context to still be open.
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
