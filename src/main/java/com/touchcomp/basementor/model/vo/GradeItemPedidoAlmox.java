/*
 * Maps one grade line of an ItemPedidoAlmoxarifado, which links the item to a GradeCor. It stores
 * no quantity of its own.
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
@Table(name = "GRADE_ITEM_PEDIDO_ALMOX")
public class GradeItemPedidoAlmox {

    private Long identificador;
    private ItemPedidoAlmoxarifado itemPedidoAlmoxarifado;
    private GradeCor gradeCor;

    @Id
    @GeneratedValue
    @Column(name = "ID_GRADE_ITEM_PEDIDO_ALMOX")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The parent ItemPedidoAlmoxarifado is fetched lazily through ID_ITEM_PEDIDO_ALMOXARIFADO; no
     * reverse mapping is declared here.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_PEDIDO_ALMOXARIFADO")
    public ItemPedidoAlmoxarifado getItemPedidoAlmoxarifado() {
        return itemPedidoAlmoxarifado;
    }

    public void setItemPedidoAlmoxarifado(ItemPedidoAlmoxarifado itemPedidoAlmoxarifado) {
        this.itemPedidoAlmoxarifado = itemPedidoAlmoxarifado;
    }

    /**
     * The GradeCor is loaded from ID_GRADE_COR only when it is accessed.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRADE_COR")
    public GradeCor getGradeCor() {
        return gradeCor;
    }

    public void setGradeCor(GradeCor gradeCor) {
        this.gradeCor = gradeCor;
    }
}
