/*
 * Maps table SITUACAO_ITEM_PEDIDO as a JPA entity that owns a list of SituacaoItemPedidoGrupo
 * rows, each naming a Grupo tied to this situation. The child rows hold the foreign key, and
 * cascade plus orphan removal make them live and die with this parent.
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
@Table(name = "SITUACAO_ITEM_PEDIDO")
public class SituacaoItemPedido {

    private Long identificador;
    private String descricao;
    /**
     * Starts as an empty list so callers can add without a null check; each added child must also
     * get setSituacaoItemPedido(this), because only that side writes the foreign key.
     */
    private List<SituacaoItemPedidoGrupo> gruposUsuarios = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_SITUACAO_ITEM_PEDIDO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * With cascade ALL, persisting or removing this entity does the same to its children, and with
     * orphanRemoval a child taken out of the list is deleted on flush.
     */
    @OneToMany(mappedBy = "situacaoItemPedido", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<SituacaoItemPedidoGrupo> getGruposUsuarios() {
        return gruposUsuarios;
    }

    /**
     * On a loaded entity Hibernate tracks the list it loaded, so edit that list in place; swapping
     * in a new list can make the flush fail under orphan removal.
     */
    public void setGruposUsuarios(List<SituacaoItemPedidoGrupo> gruposUsuarios) {
        this.gruposUsuarios = gruposUsuarios;
    }
}
