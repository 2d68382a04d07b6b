/*
 * Maps table ITEM_REMESSA_CNAB_COBRANCA, a row that joins one RemessaCnabCobranca to an
 * ItemBorderoCobranca and a BoletoTitulo. All three are lazy many-to-one references stored as
 * foreign keys, and the entity keeps no other data. Each join column is nullable by default, so
 * any of the three may be left unset independently of the others.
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
@Table(name = "ITEM_REMESSA_CNAB_COBRANCA")
public class ItemRemessaCnabCobranca {

    private Long identificador;
    private ItemBorderoCobranca itemBordero;
    private RemessaCnabCobranca remessaCnabCobranca;
    private BoletoTitulo boleto;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_REMESSA_CNAB_COBRANCA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazy: the bordero item is fetched only when first accessed, which must happen inside a
     * persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_BORDERO_COBRANCA")
    public ItemBorderoCobranca getItemBordero() {
        return itemBordero;
    }

    public void setItemBordero(ItemBorderoCobranca itemBordero) {
        this.itemBordero = itemBordero;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_REMESSA_CNAB_COBRANCA")
    public RemessaCnabCobranca getRemessaCnabCobranca() {
        return remessaCnabCobranca;
    }

    public void setRemessaCnabCobranca(RemessaCnabCobranca remessaCnabCobranca) {
        this.remessaCnabCobranca = remessaCnabCobranca;
    }

    /**
     * Kept in its own column rather than reached through itemBordero, so it has to be set
     * explicitly on each row.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_BOLETO_TITULO")
    public BoletoTitulo getBoleto() {
        return boleto;
    }

    public void setBoleto(BoletoTitulo boleto) {
        this.boleto = boleto;
    }
}
