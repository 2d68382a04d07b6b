/*
 * Maps one line of a sales return, pairing the parent DevolucaoVendas with an item of an own
 * fiscal note and the quantity to return. This side holds the ID_DEVOLUCAO_VENDAS foreign key that
 * the parent's devolucaoItens collection is mapped by.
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
@Table(name = "DEVOLUCAO_VENDAS_ITENS")
public class DevolucaoVendasItens {

    private Long identificador;
    private DevolucaoVendas devolucaoVendas;
    private ItemNotaFiscalPropria itemNotaPropria;
    private Double qtdeDevolver;

    /**
     * The key is generated on persist under property access, which is set by the annotated getter.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_DEVOLUCAO_VENDAS_ITENS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This is the owning side of the parent's devolucaoItens list, so this property alone decides
     * which return the row belongs to in the database.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_DEVOLUCAO_VENDAS")
    public DevolucaoVendas getDevolucaoVendas() {
        return devolucaoVendas;
    }

    public void setDevolucaoVendas(DevolucaoVendas devolucaoVendas) {
        this.devolucaoVendas = devolucaoVendas;
    }

    /**
     * This is a lazy reference without cascade. The note item must already exist when this row is
     * saved.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_NOTA_FISCAL_PROPRIA")
    public ItemNotaFiscalPropria getItemNotaPropria() {
        return itemNotaPropria;
    }

    public void setItemNotaPropria(ItemNotaFiscalPropria itemNotaPropria) {
        this.itemNotaPropria = itemNotaPropria;
    }

    /**
     * A Double wrapper lets the quantity be null, and the mapping puts no bound on it, including
     * zero or negative values.
     */
    @Column(name = "QTDE_DEVOLVER")
    public Double getQtdeDevolver() {
        return qtdeDevolver;
    }

    public void setQtdeDevolver(Double qtdeDevolver) {
        this.qtdeDevolver = qtdeDevolver;
    }
}
