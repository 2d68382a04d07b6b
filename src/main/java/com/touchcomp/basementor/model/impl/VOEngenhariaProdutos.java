package com.touchcomp.basementor.model.impl;

/**
 * Production cost of a product: its totals at the last purchase cost and at the average price.
 * Not an entity.
 */
public class VOEngenhariaProdutos {

    private Double totalGeralUltPrecoCusto;
    private Double totalGeralUltPrecoMedio;

    public Double getTotalGeralUltPrecoCusto() {
        return totalGeralUltPrecoCusto;
    }

    public void setTotalGeralUltPrecoCusto(Double totalGeralUltPrecoCusto) {
        this.totalGeralUltPrecoCusto = totalGeralUltPrecoCusto;
    }

    public Double getTotalGeralUltPrecoMedio() {
        return totalGeralUltPrecoMedio;
    }

    public void setTotalGeralUltPrecoMedio(Double totalGeralUltPrecoMedio) {
        this.totalGeralUltPrecoMedio = totalGeralUltPrecoMedio;
    }
}
