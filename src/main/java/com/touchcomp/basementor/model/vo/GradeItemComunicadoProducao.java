/*
 * Holds one grade line of an ItemComunicadoProducao: the GradeCor it refers to, a quantity and a
 * unit value. Both parents are lazy many-to-one links, so listing lines does not load them.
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
@Table(name = "GRADE_ITEM_COMUNICADO_PRODUCAO")
public class GradeItemComunicadoProducao {

    private Long identificador;
    private ItemComunicadoProducao itemComunicadoProducao;
    private GradeCor gradeCor;
    /**
     * Quantity and unit value are stored separately. No total is derived here, so a line total
     * such as 3 × 2.5 = 7.5 must be computed by the caller.
     */
    private Double quantidade;
    private Double valorUnitario;

    @Id
    @GeneratedValue
    @Column(name = "ID_GRADE_ITEM_COMUNICADO_PROD")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * ID_ITEM_COMUNICADO_PRODUCAO holds the owning item; this class declares no inverse
     * collection.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_COMUNICADO_PRODUCAO")
    public ItemComunicadoProducao getItemComunicadoProducao() {
        return itemComunicadoProducao;
    }

    public void setItemComunicadoProducao(ItemComunicadoProducao itemComunicadoProducao) {
        this.itemComunicadoProducao = itemComunicadoProducao;
    }

    /**
     * The GradeCor is read lazily from ID_GRADE_COR on first access.
     */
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

    @Column(name = "VALOR_UNITARIO")
    public Double getValorUnitario() {
        return valorUnitario;
    }

    public void setValorUnitario(Double valorUnitario) {
        this.valorUnitario = valorUnitario;
    }
}
