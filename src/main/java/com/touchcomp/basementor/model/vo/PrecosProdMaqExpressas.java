/*
 * Maps PRECOS_PROD_MAQ_EXPRESSAS: a unit price for one GradeCor under one ContratoLocMaqExpressas.
 * Both are joined lazily as many-to-one, so many rows can share one contract or one GradeCor.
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
@Table(name = "PRECOS_PROD_MAQ_EXPRESSAS")
public class PrecosProdMaqExpressas {

    private Long identificador;
    private GradeCor gradeCor;
    private ContratoLocMaqExpressas contratoLocMaqExpressas;
    private Double valorUnitario;

    @Id
    @GeneratedValue
    @Column(name = "ID_PRECOS_PROD_MAQ_EXPRESSAS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRADE_COR")
    public GradeCor getGradeCor() {
        return gradeCor;
    }

    public void setGradeCor(GradeCor gradeCor) {
        this.gradeCor = gradeCor;
    }

    /**
     * Loaded lazily on first access, which needs an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONTRATO_LOC_MAQ_EXPRESSAS")
    public ContratoLocMaqExpressas getContratoLocMaqExpressas() {
        return contratoLocMaqExpressas;
    }

    public void setContratoLocMaqExpressas(ContratoLocMaqExpressas contratoLocMaqExpressas) {
        this.contratoLocMaqExpressas = contratoLocMaqExpressas;
    }

    /**
     * A Double wrapper: null is stored as SQL NULL, not zero, and no range is enforced here.
     */
    @Column(name = "VALOR_UNITARIO")
    public Double getValorUnitario() {
        return valorUnitario;
    }

    public void setValorUnitario(Double valorUnitario) {
        this.valorUnitario = valorUnitario;
    }
}
