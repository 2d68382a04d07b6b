/*
 * Maps a CAMPANHA_PONT_VENDAS_ITEM row that gives one Produto a PERC_BONIFICACAO value within one
 * CampanhaPontVendas.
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
@Table(name = "CAMPANHA_PONT_VENDAS_ITEM")
public class CampanhaPontVendasItem {

    private Long identificador;
    private CampanhaPontVendas campanhaPontVendas;
    private Produto produto;
    private Double percBonificacao;

    @Id
    @GeneratedValue
    @Column(name = "ID_CAMPANHA_PONT_VENDAS_ITEM")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This is the only link between campaign and item. No cascade is set, so the campaign must be
     * saved first, and deleting a campaign does not remove its items through this mapping.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CAMPANHA_PONT_VENDAS")
    public CampanhaPontVendas getCampanhaPontVendas() {
        return campanhaPontVendas;
    }

    public void setCampanhaPontVendas(CampanhaPontVendas campanhaPontVendas) {
        this.campanhaPontVendas = campanhaPontVendas;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PRODUTO")
    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    /**
     * Nothing here prevents two items in one campaign from naming the same Produto. The percentage
     * has no range or scale set.
     */
    @Column(name = "PERC_BONIFICACAO")
    public Double getPercBonificacao() {
        return percBonificacao;
    }

    public void setPercBonificacao(Double percBonificacao) {
        this.percBonificacao = percBonificacao;
    }
}
