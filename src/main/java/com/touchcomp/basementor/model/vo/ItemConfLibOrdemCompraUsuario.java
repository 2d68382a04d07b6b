/*
 * JPA entity for ITEM_CONF_LIB_OC_USUARIO that attaches a Usuario to a
 * ConfiguracaoLiberacaoOrdemCompra and owns a list of per-classification value ranges. The list is
 * the inverse side of ItemConfLibOrdemCompraClassificacao.itemConfUsuario, with cascade ALL and
 * orphan removal, so this entity's lifecycle drives its classification rows.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "ITEM_CONF_LIB_OC_USUARIO")
public class ItemConfLibOrdemCompraUsuario {

    private Long identificador;
    private ConfiguracaoLiberacaoOrdemCompra configuracaoLiberacaoOrdemCompra;
    private Usuario usuario;
    private List<ItemConfLibOrdemCompraClassificacao> itemClassificacao = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_CONF_LIB_OC_USUARIO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The join column name ID_CONFIGU_LIBERAC_ORDEM_COMPRA must match the schema exactly. It is
     * independent of the property name.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONFIGU_LIBERAC_ORDEM_COMPRA")
    public ConfiguracaoLiberacaoOrdemCompra getConfiguracaoLiberacaoOrdemCompra() {
        return configuracaoLiberacaoOrdemCompra;
    }

    public void setConfiguracaoLiberacaoOrdemCompra(ConfiguracaoLiberacaoOrdemCompra configuracaoLiberacaoOrdemCompra) {
        this.configuracaoLiberacaoOrdemCompra = configuracaoLiberacaoOrdemCompra;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_USUARIO")
    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    /**
     * Each element's setItemConfUsuario must refer to this entity, because only that side writes
     * the key. Nothing here stops the same ClassificacaoOrdemCompra from appearing in two
     * elements.
     */
    @OneToMany(mappedBy = "itemConfUsuario", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemConfLibOrdemCompraClassificacao> getItemClassificacao() {
        return itemClassificacao;
    }

    public void setItemClassificacao(List<ItemConfLibOrdemCompraClassificacao> itemClassificacao) {
        this.itemClassificacao = itemClassificacao;
    }
}
