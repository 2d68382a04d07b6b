/*
 * Holds one line under an AtendPedidoAlmox in table ATEND_PEDIDO_ALMOX_ITEM_GRADE, tying a
 * GradeItemPedidoAlmox to a QUANTIDADE_COTAR value, a CentroCusto and a DATA_NECESSIDADE day.
 * AtendPedAlmoxItemGradeNecComp rows reference it through ID_ATEND_PED_ALMOX_ITEM_GRADE, which is
 * also this table's own key column name. All four references are lazy many-to-one links with no
 * cascade.
 */
package com.touchcomp.basementor.model.vo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "ATEND_PEDIDO_ALMOX_ITEM_GRADE")
public class AtendPedidoAlmoxItemGrade {

    private Long identificador;
    private AtendPedidoAlmox atendPedidoAlmox;
    private Double quantidadeCotar;
    private CentroCusto centroCusto;
    private Date dataNecessidade;
    private GradeItemPedidoAlmox gradeItemPedAlmox;

    @Id
    @GeneratedValue
    @Column(name = "ID_ATEND_PED_ALMOX_ITEM_GRADE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This foreign key alone records which AtendPedidoAlmox the line belongs to, so set it before
     * saving the line.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ATEND_PEDIDO_ALMOX")
    public AtendPedidoAlmox getAtendPedidoAlmox() {
        return atendPedidoAlmox;
    }

    public void setAtendPedidoAlmox(AtendPedidoAlmox atendPedidoAlmox) {
        this.atendPedidoAlmox = atendPedidoAlmox;
    }

    /**
     * Boxed Double, so a null column comes back as null, and unboxing it into a double throws
     * NullPointerException.
     */
    @Column(name = "QUANTIDADE_COTAR")
    public Double getQuantidadeCotar() {
        return quantidadeCotar;
    }

    public void setQuantidadeCotar(Double quantidadeCotar) {
        this.quantidadeCotar = quantidadeCotar;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_CUSTO")
    public CentroCusto getCentroCusto() {
        return centroCusto;
    }

    public void setCentroCusto(CentroCusto centroCusto) {
        this.centroCusto = centroCusto;
    }

    /**
     * Stored as a DATE, so only the day survives a round trip.
     */
    @Column(name = "DATA_NECESSIDADE")
    @Temporal(TemporalType.DATE)
    public Date getDataNecessidade() {
        return dataNecessidade;
    }

    public void setDataNecessidade(Date dataNecessidade) {
        this.dataNecessidade = dataNecessidade;
    }

    /**
     * Lazy and uncascaded, so the GradeItemPedidoAlmox must already be persisted when this line is
     * flushed.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRADE_ITEM_PEDIDO_ALMOX")
    public GradeItemPedidoAlmox getGradeItemPedAlmox() {
        return gradeItemPedAlmox;
    }

    public void setGradeItemPedAlmox(GradeItemPedidoAlmox gradeItemPedAlmox) {
        this.gradeItemPedAlmox = gradeItemPedAlmox;
    }
}
