/*
 * Maps a link row in INTEGRACAO_CUSTO_PROD_VENDIDO_L that joins one IntegCustoProdVendidoData to
 * one LancamentoCtbGerencial. The date side is a plain lazy reference. Every operation on the
 * link, removal included, is cascaded to the ledger entry, so the entry is saved with a new link
 * and deleted along with it.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "INTEGRACAO_CUSTO_PROD_VENDIDO_L")
public class IntegracaoCustoProdVendidoLancCtbGerencial {

    private Long identificador;
    private IntegCustoProdVendidoData integCustoProdVendidoData;
    private LancamentoCtbGerencial lacamentoCtbGerencial;

    @Id
    @GeneratedValue
    @Column(name = "ID_INTEGRACAO_CUSTO_PROD_VENDID")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_INTEG_CUSTO_PROD_VENDIDO_DAT")
    public IntegCustoProdVendidoData getIntegCustoProdVendidoData() {
        return integCustoProdVendidoData;
    }

    public void setIntegCustoProdVendidoData(IntegCustoProdVendidoData integCustoProdVendidoData) {
        this.integCustoProdVendidoData = integCustoProdVendidoData;
    }

    /**
     * The property and the column keep the spelling "lacamento". Queries must use
     * getLacamentoCtbGerencial and ID_LACAMENTO_CTB_GERENCIAL exactly as written.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_LACAMENTO_CTB_GERENCIAL")
    public LancamentoCtbGerencial getLacamentoCtbGerencial() {
        return lacamentoCtbGerencial;
    }

    public void setLacamentoCtbGerencial(LancamentoCtbGerencial lacamentoCtbGerencial) {
        this.lacamentoCtbGerencial = lacamentoCtbGerencial;
    }
}
