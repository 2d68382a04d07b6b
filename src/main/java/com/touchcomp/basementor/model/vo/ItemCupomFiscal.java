/*
 * Maps a row of ITEM_CUPOM_FISCAL that ties a Produto and a CentroEstoque to its CupomFiscal, each
 * through a lazy foreign key. The row owns a list of GradeItemCupomFiscal rows that are saved and
 * removed together with it.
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
@Table(name = "ITEM_CUPOM_FISCAL")
public class ItemCupomFiscal {

    private Long identificador;
    private CupomFiscal cupomFiscal;
    private CentroEstoque centroEstoque;
    private Produto produto;
    /**
     * Starts empty rather than null, so callers can add grade rows at once.
     */
    private List<GradeItemCupomFiscal> grade = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_CUPOM_FISCAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CUPOM_FISCAL")
    public CupomFiscal getCupomFiscal() {
        return cupomFiscal;
    }

    public void setCupomFiscal(CupomFiscal cupomFiscal) {
        this.cupomFiscal = cupomFiscal;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_ESTOQUE")
    public CentroEstoque getCentroEstoque() {
        return centroEstoque;
    }

    public void setCentroEstoque(CentroEstoque centroEstoque) {
        this.centroEstoque = centroEstoque;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PRODUTO")
    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    /**
     * The child's itemCupomFiscal property holds the foreign key, so each GradeItemCupomFiscal
     * added here must point back to this item. With cascade ALL and orphanRemoval, a child taken
     * out of this list is deleted on save.
     */
    @OneToMany(mappedBy = "itemCupomFiscal", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<GradeItemCupomFiscal> getGrade() {
        return grade;
    }

    public void setGrade(List<GradeItemCupomFiscal> grade) {
        this.grade = grade;
    }
}
