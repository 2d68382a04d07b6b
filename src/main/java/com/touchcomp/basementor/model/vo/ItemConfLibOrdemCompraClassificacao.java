/*
 * JPA entity for ITEM_CONF_LIB_OC_CLASSIFICACAO that pairs a ClassificacaoOrdemCompra with a
 * minimum and a maximum value for one ItemConfLibOrdemCompraUsuario. Rows are owned by the user
 * item's itemClassificacao list. That list is mappedBy the itemConfUsuario property here and
 * deletes rows that are dropped from it.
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
@Table(name = "ITEM_CONF_LIB_OC_CLASSIFICACAO")
public class ItemConfLibOrdemCompraClassificacao {

    private Long identificador;
    private ItemConfLibOrdemCompraUsuario itemConfUsuario;
    private ClassificacaoOrdemCompra classificacaoOC;
    private Double valorMinimo;
    private Double valorMaximo;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_CONF_LIB_OC_CLASSIF")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This reference writes ID_ITEM_CONF_LIB_OC_USUARIO and is the side that persists the link. It
     * must be set for the row to belong to a user item.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_CONF_LIB_OC_USUARIO")
    public ItemConfLibOrdemCompraUsuario getItemConfUsuario() {
        return itemConfUsuario;
    }

    public void setItemConfUsuario(ItemConfLibOrdemCompraUsuario itemConfUsuario) {
        this.itemConfUsuario = itemConfUsuario;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CLASSIFICACAO_ORDEM_COMPRA")
    public ClassificacaoOrdemCompra getClassificacaoOC() {
        return classificacaoOC;
    }

    public void setClassificacaoOC(ClassificacaoOrdemCompra classificacaoOC) {
        this.classificacaoOC = classificacaoOC;
    }

    /**
     * Nothing here requires valorMinimo to be at most valorMaximo, or either of them to be
     * non-null. A row with a minimum of 500.0 and a maximum of 100.0 is stored as is.
     */
    @Column(name = "VALOR_MINIMO")
    public Double getValorMinimo() {
        return valorMinimo;
    }

    public void setValorMinimo(Double valorMinimo) {
        this.valorMinimo = valorMinimo;
    }

    @Column(name = "VALOR_MAXIMO")
    public Double getValorMaximo() {
        return valorMaximo;
    }

    public void setValorMaximo(Double valorMaximo) {
        this.valorMaximo = valorMaximo;
    }
}
