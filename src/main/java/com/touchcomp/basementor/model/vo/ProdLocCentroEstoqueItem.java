/*
 * Maps PROD_LOC_CENTRO_ESTOQUE_ITEM, where each row ties one GradeCor to one ProdLocCentroEstoque.
 * Both are joined lazily as many-to-one.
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
@Table(name = "PROD_LOC_CENTRO_ESTOQUE_ITEM")
public class ProdLocCentroEstoqueItem {

    private Long identificador;
    private ProdLocCentroEstoque prodLocCentroEstoque;
    private GradeCor gradeCor;

    @Id
    @GeneratedValue
    @Column(name = "ID_PROD_LOC_CENTRO_ESTOQUE_ITEM")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Owns the ID_PROD_LOC_CENTRO_ESTOQUE foreign key. The parent has no mapped collection and no
     * cascade, so each item is saved and removed on its own.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PROD_LOC_CENTRO_ESTOQUE")
    public ProdLocCentroEstoque getProdLocCentroEstoque() {
        return prodLocCentroEstoque;
    }

    public void setProdLocCentroEstoque(ProdLocCentroEstoque prodLocCentroEstoque) {
        this.prodLocCentroEstoque = prodLocCentroEstoque;
    }

    /**
     * This mapping allows two items under the same parent to point to the same GradeCor.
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
