/*
 * JPA entity for ITEM_CONSUMO_PAGTO_TRANSP_AGR that links one ItemConsumoAtivo to one
 * PagtoTranspAgregado. It holds nothing but the two foreign keys and a generated identificador.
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
@Table(name = "ITEM_CONSUMO_PAGTO_TRANSP_AGR")
public class ItemConsumoPagtoTranspAgregado {

    private Long identificador;
    private PagtoTranspAgregado pagtoTranspAgregado;
    private ItemConsumoAtivo itemConsumoAtivo;

    /**
     * The key column ID_ITEM_CONSUMO_PAGTO_TRANSP does not spell out the table name, and the
     * mapping uses this literal.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_CONSUMO_PAGTO_TRANSP")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PAGTO_TRANSP_AGREGADO")
    public PagtoTranspAgregado getPagtoTranspAgregado() {
        return pagtoTranspAgregado;
    }

    public void setPagtoTranspAgregado(PagtoTranspAgregado pagtoTranspAgregado) {
        this.pagtoTranspAgregado = pagtoTranspAgregado;
    }

    /**
     * The ItemConsumoAtivo is referenced, not owned. No cascade is declared, so it must already be
     * persistent before this link row is saved, and removing this row leaves it in place.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_CONSUMO_ATIVO")
    public ItemConsumoAtivo getItemConsumoAtivo() {
        return itemConsumoAtivo;
    }

    public void setItemConsumoAtivo(ItemConsumoAtivo itemConsumoAtivo) {
        this.itemConsumoAtivo = itemConsumoAtivo;
    }
}
