/*
 * JPA entity for ITEM_CIAP_DEPRECIACAO_BAIXA_BEM. Apart from its generated key, its only data is a
 * lazily loaded reference to one DepreciacaoCiap, stored as the ID_DEPRECIACAO_CIAP foreign key.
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
@Table(name = "ITEM_CIAP_DEPRECIACAO_BAIXA_BEM")
public class ItemCiapDepreciacaoBaixaBem {

    private Long identificador;
    private DepreciacaoCiap depreciacaoCiap;

    /**
     * The key column name does not repeat the table name in full, and the mapping uses this exact
     * spelling. Renaming the property leaves the column unchanged.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_CIAP_DEPREC_BAIXA_BEM")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_DEPRECIACAO_CIAP")
    public DepreciacaoCiap getDepreciacaoCiap() {
        return depreciacaoCiap;
    }

    public void setDepreciacaoCiap(DepreciacaoCiap depreciacaoCiap) {
        this.depreciacaoCiap = depreciacaoCiap;
    }
}
