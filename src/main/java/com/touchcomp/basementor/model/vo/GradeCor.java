/*
 * Maps GRADE_COR rows, each tied to one ProdutoGrade and carrying an ATIVO flag. The grade-item
 * entities in this package reference it through ID_GRADE_COR.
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
@Table(name = "GRADE_COR")
public class GradeCor {

    private Long identificador;
    /**
     * This is a nullable Short with no check on its values, so whatever short a caller sets is
     * stored.
     */
    private Short ativo;
    private ProdutoGrade produtoGrade;

    @Id
    @GeneratedValue
    @Column(name = "ID_GRADE_COR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "ATIVO")
    public Short getAtivo() {
        return ativo;
    }

    public void setAtivo(Short ativo) {
        this.ativo = ativo;
    }

    /**
     * The ProdutoGrade is fetched lazily, so loading a GradeCor reads only ID_PRODUTO_GRADE until
     * the reference is used.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PRODUTO_GRADE")
    public ProdutoGrade getProdutoGrade() {
        return produtoGrade;
    }

    public void setProdutoGrade(ProdutoGrade produtoGrade) {
        this.produtoGrade = produtoGrade;
    }
}
