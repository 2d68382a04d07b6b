/*
 * Maps a row of ITEM_LIBERACAO_NF_TERC_QUALID to a JPA entity holding a generated key and a lazy
 * many-to-one link to a LiberacaoNFTerceirosQualidade, so many items can belong to one
 * LiberacaoNFTerceirosQualidade.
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
@Table(name = "ITEM_LIBERACAO_NF_TERC_QUALID")
public class ItemLiberacaoNFTerceirosQualidade {

    private Long identificador;
    private LiberacaoNFTerceirosQualidade liberacaoQualidade;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_LIBERACAO_NF_TERC_QUAL")
    public Long getIdentificador() {
        // Null until the provider assigns the generated value when the entity is persisted; the
        // default AUTO strategy leaves the choice of generator to the provider.
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_LIBERAC_NF_TERCEIRO_QUALIDAD")
    public LiberacaoNFTerceirosQualidade getLiberacaoQualidade() {
        return liberacaoQualidade;
    }

    public void setLiberacaoQualidade(LiberacaoNFTerceirosQualidade liberacaoQualidade) {
        this.liberacaoQualidade = liberacaoQualidade;
    }
}
