/*
 * Maps each NFCE_MOVIMENTO_CAIXA row to an entity recording a timestamp, a Short type code and a
 * Double amount against one NFCeControleCaixa.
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
@Table(name = "NFCE_MOVIMENTO_CAIXA")
public class NFCeMovimentoCaixa {

    private Long identificador;
    private NFCeControleCaixa controleCaixa;
    private Date dataMovimento;
    private Short tipoMovimento;
    private Double valor;

    @Id
    @GeneratedValue
    @Column(name = "ID_NFCE_MOVIMENTO_CAIXA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazy and uncascaded: the NFCeControleCaixa must already be managed when this row is saved.
     * Since NFCeControleCaixa holds no collection of these rows, reaching them from a control
     * means querying on ID_CONTROLE_CAIXA.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONTROLE_CAIXA")
    public NFCeControleCaixa getControleCaixa() {
        return controleCaixa;
    }

    public void setControleCaixa(NFCeControleCaixa controleCaixa) {
        this.controleCaixa = controleCaixa;
    }

    /**
     * TIMESTAMP precision keeps both the date and the time of the movement.
     */
    @Column(name = "DATA_MOVIMENTO")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataMovimento() {
        return dataMovimento;
    }

    public void setDataMovimento(Date dataMovimento) {
        this.dataMovimento = dataMovimento;
    }

    /**
     * Any Short is accepted, and this class gives no meaning to the codes.
     */
    @Column(name = "TIPO_MOVIMENTO")
    public Short getTipoMovimento() {
        return tipoMovimento;
    }

    public void setTipoMovimento(Short tipoMovimento) {
        this.tipoMovimento = tipoMovimento;
    }

    /**
     * Nullable Double: a NULL column reads back as null, and unboxing it throws
     * NullPointerException.
     */
    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }
}
