/*
 * Maps table BUSINESS_INTELLIGENCE_FILES, where each row is a named binary file attached to a
 * BusinessIntelligence. The parent's businessIntelligenceFiles list cascades every operation to
 * these rows and deletes any that are removed from it.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "BUSINESS_INTELLIGENCE_FILES")
public class BusinessIntelligenceFiles {

    private Long identificador;
    private BusinessIntelligence businessIntelligence;
    private String nome;
    private byte[] arquivo;

    @Id
    @GeneratedValue
    @Column(name = "ID_BUSINESS_INTELLIGENCE_FILES")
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
     * nome has no length limit in the mapping, so the database column definition governs it.
     */
    @Column(name = "NOME")
    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    @Lob
    @Column(name = "ARQUIVO")
    public byte[] getArquivo() {
        return arquivo;
    }

    public void setArquivo(byte[] arquivo) {
        this.arquivo = arquivo;
    }
}
