/*
 * Maps OPCOES_FATURAMENTO_NFSE, holding a generated key and one lazily loaded reference to the
 * ItemServicoRPS stored in ID_ITEM_SERVICO_RPS_PADRAO.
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
@Table(name = "OPCOES_FATURAMENTO_NFSE")
public class OpcoesFaturamentoNFSe {

    private Long identificador;
    private ItemServicoRPS itemServicoRPSPadrao;

    @Id
    @GeneratedValue
    @Column(name = "ID_OPCOES_FATURAMENTO_NFSE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Null when the column is NULL. Otherwise the referenced row loads only on first use, so the
     * first read outside an open persistence context may fail.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_SERVICO_RPS_PADRAO")
    public ItemServicoRPS getItemServicoRPSPadrao() {
        return itemServicoRPSPadrao;
    }

    public void setItemServicoRPSPadrao(ItemServicoRPS itemServicoRPSPadrao) {
        this.itemServicoRPSPadrao = itemServicoRPSPadrao;
    }
}
