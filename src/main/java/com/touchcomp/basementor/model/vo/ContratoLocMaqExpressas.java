/*
 * Maps CONTRATO_LOC_MAQ_EXPRESSAS to an entity holding only a generated key and a lazy many-to-one
 * reference to ContratoLocacao, stored in ID_CONTRATO_LOCACAO. Many of these rows can therefore
 * point at one contract.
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
@Table(name = "CONTRATO_LOC_MAQ_EXPRESSAS")
public class ContratoLocMaqExpressas {

    private Long identificador;
    private ContratoLocacao contratoLocacao;

    @Id
    @GeneratedValue
    @Column(name = "ID_CONTRATO_LOC_MAQ_EXPRESSAS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * No cascade is set, so the ContratoLocacao must already be managed, or be saved separately,
     * before this row is flushed.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONTRATO_LOCACAO")
    public ContratoLocacao getContratoLocacao() {
        return contratoLocacao;
    }

    public void setContratoLocacao(ContratoLocacao contratoLocacao) {
        this.contratoLocacao = contratoLocacao;
    }
}
