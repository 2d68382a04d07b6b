/*
 * JPA entity for ITEM_COMP_SALARI_EVENTO_PERIODO that holds one period's figures for a Colaborador
 * under an ItemComplementoSalarioEvento: the period date, the event value, the complement value,
 * an increase percentage and an avos count. Rows are children of ItemComplementoSalarioEvento,
 * whose itensPeriodo list is mappedBy the itemEvento property here, with cascade ALL and orphan
 * removal. No method computes valorComplemento from the other figures; every value is stored as
 * set.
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
@Table(name = "ITEM_COMP_SALARI_EVENTO_PERIODO")
public class ItemCompSalarioEventoPeriodo {

    private Long identificador;
    private Colaborador colaborador;
    private ItemComplementoSalarioEvento itemEvento;
    private Date periodo;
    private Double valorEvento;
    private Double valorComplemento;
    private Double percAumento;
    private Integer avos;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_COMP_SALAR_EVENT_PERIOD")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COLABORADOR")
    public Colaborador getColaborador() {
        return colaborador;
    }

    public void setColaborador(Colaborador colaborador) {
        this.colaborador = colaborador;
    }

    /**
     * itemEvento is the owning side of the parent's itensPeriodo list, so the
     * ID_ITEM_COMPLEMENTO_SAL_EVENTO key is written from this reference. Renaming this property
     * breaks the parent's mappedBy = "itemEvento".
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_COMPLEMENTO_SAL_EVENTO")
    public ItemComplementoSalarioEvento getItemEvento() {
        return itemEvento;
    }

    public void setItemEvento(ItemComplementoSalarioEvento itemEvento) {
        this.itemEvento = itemEvento;
    }

    /**
     * Only the date part of periodo is persisted, so two values on the same day at different times
     * read back as equal.
     */
    @Column(name = "PERIODO")
    @Temporal(TemporalType.DATE)
    public Date getPeriodo() {
        return periodo;
    }

    public void setPeriodo(Date periodo) {
        this.periodo = periodo;
    }

    @Column(name = "VALOR_EVENTO")
    public Double getValorEvento() {
        return valorEvento;
    }

    public void setValorEvento(Double valorEvento) {
        this.valorEvento = valorEvento;
    }

    @Column(name = "VALOR_COMPLEMENTO")
    public Double getValorComplemento() {
        return valorComplemento;
    }

    public void setValorComplemento(Double valorComplemento) {
        this.valorComplemento = valorComplemento;
    }

    @Column(name = "PERC_AUMENTO")
    public Double getPercAumento() {
        return percAumento;
    }

    public void setPercAumento(Double percAumento) {
        this.percAumento = percAumento;
    }

    @Column(name = "AVOS")
    public Integer getAvos() {
        return avos;
    }

    public void setAvos(Integer avos) {
        this.avos = avos;
    }
}
