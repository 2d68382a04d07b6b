/*
 * Maps PRE_FATURAMENTO_PED, where each row records a value and a date against one Pedido. The
 * Pedido is joined lazily through ID_PEDIDO, and because the join is many-to-one, one Pedido can
 * have several rows.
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
@Table(name = "PRE_FATURAMENTO_PED")
public class PreFaturamentoPed {

    private Long identificador;
    private Pedido pedido;
    private Double valor;
    private Date dataPreFaturamento;

    @Id
    @GeneratedValue
    @Column(name = "ID_PRE_FATURAMENTO_PED")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PEDIDO")
    public Pedido getPedido() {
        return pedido;
    }

    public void setPedido(Pedido pedido) {
        this.pedido = pedido;
    }

    /**
     * A null value is stored as SQL NULL rather than zero, so callers that sum these values must
     * handle null.
     */
    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    /**
     * A date-only column: a value set at 09:15 reads back as midnight of the same day.
     */
    @Column(name = "DATA_PRE_FATURAMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataPreFaturamento() {
        return dataPreFaturamento;
    }

    public void setDataPreFaturamento(Date dataPreFaturamento) {
        this.dataPreFaturamento = dataPreFaturamento;
    }
}
