/*
 * Maps table SITUACAO_ITEM_PEDIDO_GRUPO, the child rows of SituacaoItemPedido.gruposUsuarios, each
 * linking that situation to one Grupo. Both links are lazy many-to-one foreign keys held on this
 * side.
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
@Table(name = "SITUACAO_ITEM_PEDIDO_GRUPO")
public class SituacaoItemPedidoGrupo {

    private Long identificador;
    private SituacaoItemPedido situacaoItemPedido;
    private Grupo grupoUsuarios;

    @Id
    @GeneratedValue
    @Column(name = "ID_SITUACAO_ITEM_PEDIDO_GRUPO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Owning side of the parent's mappedBy list: the value set here alone decides
     * ID_SITUACAO_ITEM_PEDIDO, so a child only added to the parent's list is stored with a null
     * parent.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SITUACAO_ITEM_PEDIDO")
    public SituacaoItemPedido getSituacaoItemPedido() {
        return situacaoItemPedido;
    }

    public void setSituacaoItemPedido(SituacaoItemPedido situacaoItemPedido) {
        this.situacaoItemPedido = situacaoItemPedido;
    }

    /**
     * JPQL must use the property name grupoUsuarios, although the column is ID_GRUPO.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRUPO")
    public Grupo getGrupoUsuarios() {
        return grupoUsuarios;
    }

    public void setGrupoUsuarios(Grupo grupoUsuarios) {
        this.grupoUsuarios = grupoUsuarios;
    }
}
