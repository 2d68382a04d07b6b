/*
 * Maps INF_ADICIONAL_ITEM_CONF_NF_TERC, a link row that ties one ItemLiberacaoNFTerceirosQualidade
 * to one ModeloFichaTecnica. Both references are owning many-to-one joins loaded lazily, so this
 * table holds both foreign keys. Nothing here cascades, so the referenced item and model must
 * already be persisted before this row is saved.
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
@Table(name = "INF_ADICIONAL_ITEM_CONF_NF_TERC")
public class InfAdicionalItemConfNFTerc {

    private Long identificador;
    private ItemLiberacaoNFTerceirosQualidade itemLiberacaoQualidade;
    private ModeloFichaTecnica modeloFicha;

    @Id
    @GeneratedValue
    @Column(name = "ID_INF_ADICIO_ITEM_CONF_NF_TERC")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Writes ID_ITEM_LIBERACAO_NF_TERC_QUAL; being lazy, the item is fetched only when first
     * touched, which requires an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_LIBERACAO_NF_TERC_QUAL")
    public ItemLiberacaoNFTerceirosQualidade getItemLiberacaoQualidade() {
        return itemLiberacaoQualidade;
    }

    public void setItemLiberacaoQualidade(ItemLiberacaoNFTerceirosQualidade itemLiberacaoQualidade) {
        this.itemLiberacaoQualidade = itemLiberacaoQualidade;
    }

    /**
     * Writes ID_MODELO_FICHA_TECNICA with no cascade, so saving this row never saves or deletes
     * the technical-sheet model.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MODELO_FICHA_TECNICA")
    public ModeloFichaTecnica getModeloFicha() {
        return modeloFicha;
    }

    public void setModeloFicha(ModeloFichaTecnica modeloFicha) {
        this.modeloFicha = modeloFicha;
    }
}
