/*
 * JPA entity for TRANSFERENCIA_CENTRO_ESTOQUE that owns a list of ItemTransfCentroEstoque rows and
 * persists, merges and deletes them along with itself.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "TRANSFERENCIA_CENTRO_ESTOQUE")
public class TransferenciaCentroEstoque {

    private Long identificador;
    private List<ItemTransfCentroEstoque> itemTransfCentroEstoque = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_TRANSFERENCIA_CENTRO_ESTOQUE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Each item's transferenciaCentroEstoque property holds the foreign key, so every item added
     * here must point back to this transfer. Items taken out of the list are deleted through
     * orphanRemoval.
     */
    @OneToMany(mappedBy = "transferenciaCentroEstoque", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemTransfCentroEstoque> getItemTransfCentroEstoque() {
        return itemTransfCentroEstoque;
    }

    public void setItemTransfCentroEstoque(List<ItemTransfCentroEstoque> itemTransfCentroEstoque) {
        this.itemTransfCentroEstoque = itemTransfCentroEstoque;
    }
}
