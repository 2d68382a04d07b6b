/*
 * Links one AtendPedidoAlmoxItemGrade row to one NecessidadeCompra row through two foreign keys in
 * table ATEND_PED_ALMOX_IT_GR_NEC_COMP. Each instance is one pairing, and because both sides are
 * many-to-one, several rows may point at the same grade item or the same NecessidadeCompra.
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
@Table(name = "ATEND_PED_ALMOX_IT_GR_NEC_COMP")
public class AtendPedAlmoxItemGradeNecComp {

    private Long identificador;
    private AtendPedidoAlmoxItemGrade atendPedidoAlmoxItemGrade;
    private NecessidadeCompra necessidadeCompra;

    @Id
    @GeneratedValue
    @Column(name = "ID_ATEND_PED_ALMOX_IT_GR_NEC")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Loaded lazily, so reading its fields outside an open persistence context may fail.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ATEND_PED_ALMOX_ITEM_GRADE")
    public AtendPedidoAlmoxItemGrade getAtendPedidoAlmoxItemGrade() {
        return atendPedidoAlmoxItemGrade;
    }

    public void setAtendPedidoAlmoxItemGrade(AtendPedidoAlmoxItemGrade atendPedidoAlmoxItemGrade) {
        this.atendPedidoAlmoxItemGrade = atendPedidoAlmoxItemGrade;
    }

    /**
     * No cascade, so the NecessidadeCompra must already be managed when this row is flushed.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NECESSIDADE_COMPRA")
    public NecessidadeCompra getNecessidadeCompra() {
        return necessidadeCompra;
    }

    public void setNecessidadeCompra(NecessidadeCompra necessidadeCompra) {
        this.necessidadeCompra = necessidadeCompra;
    }
}
