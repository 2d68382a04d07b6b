/*
 * JPA entity for OPCOES_VENDAS with a Short flag named for updating order data from route orders,
 * and a lazy reference to a SituacaoPedidos row stored in ID_SITUACAO_PEDIDOS_ROTA.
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
@Table(name = "OPCOES_VENDAS")
public class OpcoesVendas {

    private Long identificador;
    /**
     * Short flag with no values defined here. It is null when the column is empty.
     */
    private Short atualizarDadosPedRotaPed;
    private SituacaoPedidos situacaoPedidosRota;

    @Id
    @GeneratedValue
    @Column(name = "ID_OPCOES_VENDAS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "ATUALIZAR_DADOS_PED_ROTA_PED")
    public Short getAtualizarDadosPedRotaPed() {
        return atualizarDadosPedRotaPed;
    }

    public void setAtualizarDadosPedRotaPed(Short atualizarDadosPedRotaPed) {
        this.atualizarDadosPedRotaPed = atualizarDadosPedRotaPed;
    }

    /**
     * Lazy: the situation row is fetched only when first read.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SITUACAO_PEDIDOS_ROTA")
    public SituacaoPedidos getSituacaoPedidosRota() {
        return situacaoPedidosRota;
    }

    public void setSituacaoPedidosRota(SituacaoPedidos situacaoPedidosRota) {
        this.situacaoPedidosRota = situacaoPedidosRota;
    }
}
