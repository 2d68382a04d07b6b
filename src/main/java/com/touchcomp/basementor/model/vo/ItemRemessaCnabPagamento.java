/*
 * Maps table ITEM_REMESSA_CNAB_PAGAMENTO, a row holding one ItemBorderoPagamento and one
 * RemessaCnabPagamento as lazy many-to-one foreign keys. It keeps no other data, so it only
 * records which bordero item belongs to which remessa, and one remessa may hold many such rows.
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
@Table(name = "ITEM_REMESSA_CNAB_PAGAMENTO")
public class ItemRemessaCnabPagamento {

    private Long identificador;
    private ItemBorderoPagamento itemBordero;
    private RemessaCnabPagamento remessaCnabPagamento;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_REMESSA_CNAB_PAGAMENTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_BORDERO_PAGAMENTO")
    public ItemBorderoPagamento getItemBordero() {
        return itemBordero;
    }

    public void setItemBordero(ItemBorderoPagamento itemBordero) {
        this.itemBordero = itemBordero;
    }

    /**
     * Lazy owning link; the ID_REMESSA_CNAB_PAGAMENTO column is written from this property on
     * save.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_REMESSA_CNAB_PAGAMENTO")
    public RemessaCnabPagamento getRemessaCnabPagamento() {
        return remessaCnabPagamento;
    }

    public void setRemessaCnabPagamento(RemessaCnabPagamento remessaCnabPagamento) {
        this.remessaCnabPagamento = remessaCnabPagamento;
    }
}
