/*
 * JPA entity for PERIODO_EMISSAO_MANIFESTO_CTE with the same shape as PeriodoEmissaoCTe: a
 * generated key, an Empresa and a start date, with no end date.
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
@Table(name = "PERIODO_EMISSAO_MANIFESTO_CTE")
public class PeriodoEmissaoManifestoCte {

    private Long identificador;
    private Empresa empresa;
    private Date dataInicial;

    /**
     * The key column is named ID_PERIODO_EMISSAO_MANIFEST_CTE, which is not the table name with an
     * ID_ prefix, so SQL against this table must use it as spelled here.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_PERIODO_EMISSAO_MANIFEST_CTE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazy Empresa link without cascade, so the Empresa must be persisted before this row.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @Column(name = "DATA_INICIAL")
    @Temporal(TemporalType.DATE)
    public Date getDataInicial() {
        return dataInicial;
    }

    public void setDataInicial(Date dataInicial) {
        this.dataInicial = dataInicial;
    }
}
