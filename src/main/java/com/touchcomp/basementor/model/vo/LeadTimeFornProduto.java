/*
 * Maps LEAD_TIME_FORN_PRODUTO to a JPA entity that stores an Integer LEAD_TIME for a pair of
 * Empresa and GradeCor, each reached through a lazy many-to-one link. LeadTimeFornecedor rows
 * point at this entity through ID_LEAD_TIME_FORN_PRODUTO.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LEAD_TIME_FORN_PRODUTO")
public class LeadTimeFornProduto {

    private Long identificador;
    /**
     * Nullable Integer stored as given; with no range check, zero or negative values pass through.
     */
    private Integer leadTime;
    private Empresa empresa;
    private GradeCor gradeCor;

    @Id
    @GeneratedValue
    @Column(name = "ID_LEAD_TIME_FORN_PRODUTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "LEAD_TIME")
    public Integer getLeadTime() {
        return leadTime;
    }

    public void setLeadTime(Integer leadTime) {
        this.leadTime = leadTime;
    }

    /**
     * This class declares no unique constraint, so more than one row may exist for the same
     * Empresa and GradeCor pair.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRADE_COR")
    public GradeCor getGradeCor() {
        return gradeCor;
    }

    public void setGradeCor(GradeCor gradeCor) {
        this.gradeCor = gradeCor;
    }
}
