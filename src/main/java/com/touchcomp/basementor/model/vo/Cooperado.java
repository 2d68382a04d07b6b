/*
 * Maps COOPERADO to an entity with a generated key, a String code, and lazy many-to-one links to
 * Cliente and TipoCooperado. Because both links are many-to-one, several Cooperado rows may share
 * the same Cliente or TipoCooperado.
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
@Table(name = "COOPERADO")
public class Cooperado {

    private Long identificador;
    private Cliente cliente;
    private String codigoCooperado;
    private TipoCooperado tipoCooperado;

    @Id
    @GeneratedValue
    @Column(name = "ID_COOPERADO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CLIENTE")
    public Cliente getCliente() {
        return cliente;
    }

    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    /**
     * Kept as a String. This mapping enforces no uniqueness or format, and null is accepted.
     */
    @Column(name = "CODIGO_COOPERADO")
    public String getCodigoCooperado() {
        return codigoCooperado;
    }

    public void setCodigoCooperado(String codigoCooperado) {
        this.codigoCooperado = codigoCooperado;
    }

    /**
     * Neither link cascades, so the Cliente and TipoCooperado must already be persisted when this
     * row is flushed. Both stay unloaded until first accessed.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_COOPERADO")
    public TipoCooperado getTipoCooperado() {
        return tipoCooperado;
    }

    public void setTipoCooperado(TipoCooperado tipoCooperado) {
        this.tipoCooperado = tipoCooperado;
    }
}
