package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * The accounts a settlement posts to instead of the company's.
 */
@Entity
@Table(name = "CONTAS_BAIXA")
public class ContasBaixa {

    private Long identificador;
    private PlanoConta planoContaMulta;

    @Id
    @GeneratedValue
    @Column(name = "ID_CONTAS_BAIXA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_MULTA")
    public PlanoConta getPlanoContaMulta() {
        return planoContaMulta;
    }

    public void setPlanoContaMulta(PlanoConta planoContaMulta) {
        this.planoContaMulta = planoContaMulta;
    }
}
