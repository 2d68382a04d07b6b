/*
 * Maps CONFIGUR_LIBERACAO_ORDEM_COMPRA with two owned child collections,
 * ItemConfLibOrdemCompraUsuario and EspecieLiberacaoOrdemCompra. Each child points back through a
 * property named configuracaoLiberacaoOrdemCompra, which owns the foreign key. Both lists cascade
 * every operation from this row.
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
@Table(name = "CONFIGUR_LIBERACAO_ORDEM_COMPRA")
public class ConfiguracaoLiberacaoOrdemCompra {

    private Long identificador;
    private List<ItemConfLibOrdemCompraUsuario> itemConfUsuario = new ArrayList<>();
    private List<EspecieLiberacaoOrdemCompra> especieLiberacaoOrdemCompra = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_CONFIGU_LIBERAC_ORDEM_COMPRA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Dropping an element deletes that child row on flush. A new child is linked only when its
     * configuracaoLiberacaoOrdemCompra is also set to this object.
     */
    @OneToMany(mappedBy = "configuracaoLiberacaoOrdemCompra", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemConfLibOrdemCompraUsuario> getItemConfUsuario() {
        return itemConfUsuario;
    }

    public void setItemConfUsuario(List<ItemConfLibOrdemCompraUsuario> itemConfUsuario) {
        this.itemConfUsuario = itemConfUsuario;
    }

    /**
     * This is a separate collection from the one above, so each element must go in the list that
     * matches its type. Clearing this list removes every linked row of this kind on the next
     * flush.
     */
    @OneToMany(mappedBy = "configuracaoLiberacaoOrdemCompra", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<EspecieLiberacaoOrdemCompra> getEspecieLiberacaoOrdemCompra() {
        return especieLiberacaoOrdemCompra;
    }

    public void setEspecieLiberacaoOrdemCompra(List<EspecieLiberacaoOrdemCompra> especieLiberacaoOrdemCompra) {
        this.especieLiberacaoOrdemCompra = especieLiberacaoOrdemCompra;
    }
}
