/*
 * Maps COTACAO_VENDAS to an entity with a generated key and a lazy many-to-one link to
 * SituacaoCotacaoVendas.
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
@Table(name = "COTACAO_VENDAS")
public class CotacaoVendas {

    private Long identificador;
    private SituacaoCotacaoVendas situacaoCotacaoVendas;

    @Id
    @GeneratedValue
    @Column(name = "ID_COTACAO_VENDAS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The situation is a separate row referenced through ID_SITUACAO_COTACAO_VENDAS. Changing a
     * quote's situation means pointing to another SituacaoCotacaoVendas instead of editing a
     * column here, and nothing cascades to that row.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SITUACAO_COTACAO_VENDAS")
    public SituacaoCotacaoVendas getSituacaoCotacaoVendas() {
        return situacaoCotacaoVendas;
    }

    public void setSituacaoCotacaoVendas(SituacaoCotacaoVendas situacaoCotacaoVendas) {
        this.situacaoCotacaoVendas = situacaoCotacaoVendas;
    }
}
