/*
 * JPA entity for ITEM_COM_PROD_OUTROS_CUSTOS that attaches one cost value to an
 * ItemComunicadoProducao, with optional origin references to a GradeItemNotaTerceiros, a
 * GradeItemNotaFiscalPropria or an Rps. The parent owns these rows through its itensOutrosCustos
 * list. That list is mappedBy this class's itemComunicadoProducao property and cascades every
 * operation with orphan removal, so persisting or removing the parent persists or removes these
 * rows.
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
@Table(name = "ITEM_COM_PROD_OUTROS_CUSTOS")
public class ItemComProdOutrosCustos {

    private Long identificador;
    private ItemComunicadoProducao itemComunicadoProducao;
    private Double valor;
    private GradeItemNotaTerceiros gradeItemNFTerceirosOrigem;
    private GradeItemNotaFiscalPropria gradeItemNFPropriaOrigem;
    private Rps rpsOrigem;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_COM_PROD_OUTROS_CUSTOS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This is the owning side of the parent's collection, so the foreign key is written from this
     * reference. An item added only to the parent's list, without calling this setter, is saved
     * with no parent key.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_COMUNICADO_PRODUCAO")
    public ItemComunicadoProducao getItemComunicadoProducao() {
        return itemComunicadoProducao;
    }

    public void setItemComunicadoProducao(ItemComunicadoProducao itemComunicadoProducao) {
        this.itemComunicadoProducao = itemComunicadoProducao;
    }

    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    /**
     * Nothing here enforces that only one of the three origin references is set. Each is an
     * independent, nullable foreign key.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRADE_ITEM_NFTERCEIROS_ORIGE")
    public GradeItemNotaTerceiros getGradeItemNFTerceirosOrigem() {
        return gradeItemNFTerceirosOrigem;
    }

    public void setGradeItemNFTerceirosOrigem(GradeItemNotaTerceiros gradeItemNFTerceirosOrigem) {
        this.gradeItemNFTerceirosOrigem = gradeItemNFTerceirosOrigem;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRADE_ITEM_NFPROPRIA_ORIGEM")
    public GradeItemNotaFiscalPropria getGradeItemNFPropriaOrigem() {
        return gradeItemNFPropriaOrigem;
    }

    public void setGradeItemNFPropriaOrigem(GradeItemNotaFiscalPropria gradeItemNFPropriaOrigem) {
        this.gradeItemNFPropriaOrigem = gradeItemNFPropriaOrigem;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_RPS_ORIGEM")
    public Rps getRpsOrigem() {
        return rpsOrigem;
    }

    public void setRpsOrigem(Rps rpsOrigem) {
        this.rpsOrigem = rpsOrigem;
    }
}
