/*
 * Records an AtendPedidoAlmox in table ATEND_PEDIDO_ALMOX with a DATA_ATENDIMENTO day, the Empresa
 * it belongs to and an optional one-to-one link to a TransferenciaCentroEstoque.
 * AtendPedidoAlmoxItemGrade rows point back here through ID_ATEND_PEDIDO_ALMOX, and this class
 * keeps no collection of them.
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
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "ATEND_PEDIDO_ALMOX")
public class AtendPedidoAlmox {

    private Long identificador;
    private TransferenciaCentroEstoque transferenciaCentroEst;
    private Date dataAtendimento;
    private Empresa empresa;

    @Id
    @GeneratedValue
    @Column(name = "ID_ATEND_PEDIDO_ALMOX")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * One-to-one owned here through ID_TRANSFERENCIA_CENTRO_EST with no cascade, so the transfer
     * must already be persisted or managed before this row is flushed.
     */
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TRANSFERENCIA_CENTRO_EST")
    public TransferenciaCentroEstoque getTransferenciaCentroEst() {
        return transferenciaCentroEst;
    }

    public void setTransferenciaCentroEst(TransferenciaCentroEstoque transferenciaCentroEst) {
        this.transferenciaCentroEst = transferenciaCentroEst;
    }

    /**
     * TemporalType.DATE keeps only the calendar day, and any time of day set here is dropped when
     * stored.
     */
    @Column(name = "DATA_ATENDIMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataAtendimento() {
        return dataAtendimento;
    }

    public void setDataAtendimento(Date dataAtendimento) {
        this.dataAtendimento = dataAtendimento;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }
}
