/*
 * Maps table BUSINESS_INTELLIGENCE_FORM_GER, where each row links one BusinessIntelligence to one
 * FormatoGeracaoBI with a Short liberar flag. The rows are owned by the parent's formatosGeracao
 * list, which cascades all operations and deletes removed entries.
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
@Table(name = "BUSINESS_INTELLIGENCE_FORM_GER")
public class BusinessIntelligenceFormGer {

    private Long identificador;
    private BusinessIntelligence businessIntelligence;
    private FormatoGeracaoBI formatoGeracaoBI;
    private Short liberar;

    /**
     * The key column name is shortened to ID_BUSINESS_INTELLIGENCE_FORM_G and must match the
     * schema exactly.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_BUSINESS_INTELLIGENCE_FORM_G")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_BUSINESS_INTELLIGENCE")
    public BusinessIntelligence getBusinessIntelligence() {
        return businessIntelligence;
    }

    public void setBusinessIntelligence(BusinessIntelligence businessIntelligence) {
        this.businessIntelligence = businessIntelligence;
    }

    /**
     * There is no cascade toward FormatoGeracaoBI, so the format must already be persistent before
     * this row is flushed.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_FORMATO_GERACAO_BI")
    public FormatoGeracaoBI getFormatoGeracaoBI() {
        return formatoGeracaoBI;
    }

    public void setFormatoGeracaoBI(FormatoGeracaoBI formatoGeracaoBI) {
        this.formatoGeracaoBI = formatoGeracaoBI;
    }

    /**
     * This is a wrapper Short, so an unset liberar persists as NULL rather than 0.
     */
    @Column(name = "LIBERAR")
    public Short getLiberar() {
        return liberar;
    }

    public void setLiberar(Short liberar) {
        this.liberar = liberar;
    }
}
