/*
 * Maps one grade line of an ItemRequisicao, holding a GradeCor and the quantity requested for it.
 * Both references are lazy many-to-one links, so reading a line fetches only their keys.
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
@Table(name = "GRADE_ITEM_REQUISICAO")
public class GradeItemRequisicao {

    private Long identificador;
    private ItemRequisicao itemRequisicao;
    private GradeCor gradeCor;
    /**
     * The quantity is a nullable Double, with no sign or range check in this class.
     */
    private Double quantidade;

    @Id
    @GeneratedValue
    @Column(name = "ID_GRADE_ITEM_REQUISICAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The parent ItemRequisicao is stored as ID_ITEM_REQUISICAO, and the class maps no inverse
     * collection.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_REQUISICAO")
    public ItemRequisicao getItemRequisicao() {
        return itemRequisicao;
    }

    public void setItemRequisicao(ItemRequisicao itemRequisicao) {
        this.itemRequisicao = itemRequisicao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRADE_COR")
    public GradeCor getGradeCor() {
        return gradeCor;
    }

    public void setGradeCor(GradeCor gradeCor) {
        this.gradeCor = gradeCor;
    }

    @Column(name = "QUANTIDADE")
    public Double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Double quantidade) {
        this.quantidade = quantidade;
    }
}
