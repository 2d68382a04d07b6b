/*
 * Maps a row of LANC_CTO_SAIDA_ITEM_NOTA that ties an ItemNotaTerceiros to a
 * LancamentoCtbGerencial and a LancamentoCentroCusto. The two entries are cascaded with
 * CascadeType.ALL while the note item is not. Saving this row therefore also saves new entries,
 * but expects the ItemNotaTerceiros to be persisted already.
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
@Table(name = "LANC_CTO_SAIDA_ITEM_NOTA")
public class LancCtoSaidaItemNota {

    private Long identificador;
    private ItemNotaTerceiros itemNotaTerceiros;
    private LancamentoCtbGerencial lancCtbGerencial;
    private LancamentoCentroCusto lancCtoCusto;

    @Id
    @GeneratedValue
    @Column(name = "ID_LANC_CTO_SAIDA_ITEM_NOTA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_NOTA_TERCEIROS")
    public ItemNotaTerceiros getItemNotaTerceiros() {
        return itemNotaTerceiros;
    }

    public void setItemNotaTerceiros(ItemNotaTerceiros itemNotaTerceiros) {
        this.itemNotaTerceiros = itemNotaTerceiros;
    }

    /**
     * Removal cascades too, so deleting this row deletes the referenced LancamentoCtbGerencial,
     * just as LancGerencialMovFolha does with its own reference.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_LANC_CTB_GERENCIAL")
    public LancamentoCtbGerencial getLancCtbGerencial() {
        return lancCtbGerencial;
    }

    public void setLancCtbGerencial(LancamentoCtbGerencial lancCtbGerencial) {
        this.lancCtbGerencial = lancCtbGerencial;
    }

    /**
     * Uses the same ID_LANC_CTO_CUSTO column name and cascade rule as LancCtoItemNota, so deleting
     * this row deletes the LancamentoCentroCusto as well.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_LANC_CTO_CUSTO")
    public LancamentoCentroCusto getLancCtoCusto() {
        return lancCtoCusto;
    }

    public void setLancCtoCusto(LancamentoCentroCusto lancCtoCusto) {
        this.lancCtoCusto = lancCtoCusto;
    }
}
