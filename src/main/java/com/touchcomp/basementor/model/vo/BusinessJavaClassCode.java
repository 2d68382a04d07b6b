/*
 * Maps a BUSINESS_JAVA_CLASS_CODE row that holds only a generated key and the BusinessIntelligence
 * it points to through ID_BUSINESS_INTELLIGENCE.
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
@Table(name = "BUSINESS_JAVA_CLASS_CODE")
public class BusinessJavaClassCode {

    private Long identificador;
    private BusinessIntelligence businessIntelligence;

    @Id
    @GeneratedValue
    @Column(name = "ID_BUSINESS_JAVA_CLASS_CODE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * No cascade is set, so the BusinessIntelligence must already be persisted or be saved on its
     * own. It is fetched on first access rather than together with this row.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_BUSINESS_INTELLIGENCE")
    public BusinessIntelligence getBusinessIntelligence() {
        return businessIntelligence;
    }

    public void setBusinessIntelligence(BusinessIntelligence businessIntelligence) {
        this.businessIntelligence = businessIntelligence;
    }
}
