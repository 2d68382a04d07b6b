/*
 * Maps a row of ITEM_TRANSF_CENTRO_ESTOQUE that belongs to a TransferenciaCentroEstoque through
 * the ID_TRANSF_CENTRO_ESTOQUE foreign key.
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
@Table(name = "ITEM_TRANSF_CENTRO_ESTOQUE")
public class ItemTransfCentroEstoque {

    private Long identificador;
    private TransferenciaCentroEstoque transferenciaCentroEstoque;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_TRANSF_CENTRO_ESTOQUE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This is the owning side of the link to the transfer, so setting this property is what fills
     * the foreign key. The lazy fetch means the transfer may load only on first access. No cascade
     * is declared, so the transfer has to be persisted separately before this item is flushed.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TRANSF_CENTRO_ESTOQUE")
    public TransferenciaCentroEstoque getTransferenciaCentroEstoque() {
        return transferenciaCentroEstoque;
    }

    public void setTransferenciaCentroEstoque(TransferenciaCentroEstoque transferenciaCentroEstoque) {
        this.transferenciaCentroEstoque = transferenciaCentroEstoque;
    }
}
