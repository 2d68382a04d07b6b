/*
 * Gathers the prices one order item may take for a given kind of price table, along with cost,
 * freight and bonus percentages, its commission and the evaluator of the price formula. The table
 * kind is fixed when the object is built. Every other value is filled later through setters, so
 * anything not yet computed reads as null.
 */
package com.touchcomp.basementor.model.impl;

import com.touchcomp.basementor.model.vo.AvaliadorExpFormulas;

/**
 * Prices an order item may take under the billing options' kind of price table: suggested, minimum
 * and maximum, with cost, freight and bonus percentages, its commission and the formula of the
 * price. Not an entity.
 */
public class ValoresPrecoItemPedido {

    /**
     * No setter exists, so the table kind chosen in the constructor stays for the object's life; a
     * different kind needs a new object.
     */
    private Short tipoTabelaPreco;
    private Double valorSugerido;
    /**
     * The minimum and maximum are only stored; nothing in the class checks that valorSugerido lies
     * between them.
     */
    private Double valorMinimo;
    private Double valorMaximo;
    private Double valorCusto;
    private Double percFrete;
    private Double percBonus;
    /**
     * A separate object with its own percentage and bounds; it stays null until one is attached.
     */
    private ComissaoItemPedido comissaoItemPedido;
    private AvaliadorExpFormulas avaliadorExpFormulasCalPreco;

    public ValoresPrecoItemPedido(Short tipoTabelaPreco) {
        this.tipoTabelaPreco = tipoTabelaPreco;
    }

    public Short getTipoTabelaPreco() {
        return tipoTabelaPreco;
    }

    public Double getValorSugerido() {
        return valorSugerido;
    }

    public void setValorSugerido(Double valorSugerido) {
        this.valorSugerido = valorSugerido;
    }

    public Double getValorMinimo() {
        return valorMinimo;
    }

    public void setValorMinimo(Double valorMinimo) {
        this.valorMinimo = valorMinimo;
    }

    public Double getValorMaximo() {
        return valorMaximo;
    }

    public void setValorMaximo(Double valorMaximo) {
        this.valorMaximo = valorMaximo;
    }

    public Double getValorCusto() {
        return valorCusto;
    }

    public void setValorCusto(Double valorCusto) {
        this.valorCusto = valorCusto;
    }

    public Double getPercFrete() {
        return percFrete;
    }

    public void setPercFrete(Double percFrete) {
        this.percFrete = percFrete;
    }

    public Double getPercBonus() {
        return percBonus;
    }

    public void setPercBonus(Double percBonus) {
        this.percBonus = percBonus;
    }

    public ComissaoItemPedido getComissaoItemPedido() {
        return comissaoItemPedido;
    }

    public void setComissaoItemPedido(ComissaoItemPedido comissaoItemPedido) {
        this.comissaoItemPedido = comissaoItemPedido;
    }

    public AvaliadorExpFormulas getAvaliadorExpFormulasCalPreco() {
        return avaliadorExpFormulasCalPreco;
    }

    public void setAvaliadorExpFormulasCalPreco(AvaliadorExpFormulas avaliadorExpFormulasCalPreco) {
        this.avaliadorExpFormulasCalPreco = avaliadorExpFormulasCalPreco;
    }
}
