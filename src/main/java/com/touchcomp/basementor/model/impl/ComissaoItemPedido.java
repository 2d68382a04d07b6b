/*
 * Carries one order item's commission percentage, the lower and upper limits it may move within,
 * and the formula evaluator that produced it, all filled through setters by the code that computes
 * the commission.
 */
package com.touchcomp.basementor.model.impl;

import com.touchcomp.basementor.model.vo.AvaliadorExpFormulas;

/**
 * Commission of an order item: its percentage, the limits it may be changed within, and the
 * formula that computed it. Not an entity.
 */
public class ComissaoItemPedido {

    /**
     * Boxed like every field here, so each value stays null until its setter runs, and unboxing an
     * unset one throws.
     */
    private Double percComissao;
    /**
     * The class only stores the two limits; it never checks percComissao against them, so any
     * range check has to happen outside it.
     */
    private Double percComissaoMin;
    private Double percComissaoMax;
    private AvaliadorExpFormulas avaliadorExpFormulasCalComissao;

    public Double getPercComissao() {
        return percComissao;
    }

    public void setPercComissao(Double percComissao) {
        this.percComissao = percComissao;
    }

    public Double getPercComissaoMin() {
        return percComissaoMin;
    }

    public void setPercComissaoMin(Double percComissaoMin) {
        this.percComissaoMin = percComissaoMin;
    }

    public Double getPercComissaoMax() {
        return percComissaoMax;
    }

    public void setPercComissaoMax(Double percComissaoMax) {
        this.percComissaoMax = percComissaoMax;
    }

    public AvaliadorExpFormulas getAvaliadorExpFormulasCalComissao() {
        return avaliadorExpFormulasCalComissao;
    }

    public void setAvaliadorExpFormulasCalComissao(AvaliadorExpFormulas avaliadorExpFormulasCalComissao) {
        this.avaliadorExpFormulasCalComissao = avaliadorExpFormulasCalComissao;
    }
}
