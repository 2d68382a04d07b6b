/*
 * JPA entity for ITEM_ORDEM_COMPRA_NEC_COMPRA, a link row joining one ItemOrdemCompra to one
 * NecessidadeCompra through two lazy foreign keys. It is the owning side of ItemOrdemCompra's
 * itemOrdemCompraNecCompra list, so the link is saved through this row's keys. Rows are inserted
 * and deleted by cascade from that list.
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
@Table(name = "ITEM_ORDEM_COMPRA_NEC_COMPRA")
public class ItemOrdemCompraNecCompra {

    private Long identificador;
    private ItemOrdemCompra itemOrdemCompra;
    private NecessidadeCompra necessidadeCompra;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_ORDEM_COMPRA_NEC_COMPRA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * ItemOrdemCompra's mappedBy refers to this property name, so renaming this getter/setter pair
     * breaks that collection mapping.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_ORDEM_COMPRA")
    public ItemOrdemCompra getItemOrdemCompra() {
        return itemOrdemCompra;
    }

    public void setItemOrdemCompra(ItemOrdemCompra itemOrdemCompra) {
        this.itemOrdemCompra = itemOrdemCompra;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NECESSIDADE_COMPRA")
    public NecessidadeCompra getNecessidadeCompra() {
        return necessidadeCompra;
    }

    public void setNecessidadeCompra(NecessidadeCompra necessidadeCompra) {
        this.necessidadeCompra = necessidadeCompra;
    }
}
