/*
 * Holds one BI as a row of a list to choose from; whether it is chosen is fixed when the object is
 * built, while id, description and note are filled afterwards through setters.
 */
package com.touchcomp.basementor.model.impl;

/**
 * A BI a user may run, as listed for choosing one; selecionado tells whether it is chosen.
 */
public class BusinessIntelligenceTemp {

    /**
     * Set only by the constructor and there is no setter, so changing the choice means building a
     * new object.
     */
    private boolean selecionado;
    /**
     * Boxed Long, so it stays null until setIdentificadorBI is called.
     */
    private Long identificadorBI;
    private String descricao;
    private String observacao;

    public BusinessIntelligenceTemp(boolean selecionado) {
        this.selecionado = selecionado;
    }

    public boolean isSelecionado() {
        return selecionado;
    }

    public Long getIdentificadorBI() {
        return identificadorBI;
    }

    public void setIdentificadorBI(Long identificadorBI) {
        this.identificadorBI = identificadorBI;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }
}
