/*
 * Maps one grade line of an ItemCupomFiscal. It ties the item to a GradeCor and an optional
 * LoteFabricacao, and records the entry or exit date. All three references are lazy many-to-one
 * links, so reading a line fetches only their keys. Nothing here derives or checks values.
 */
package com.touchcomp.basementor.model.vo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "GRADE_ITEM_CUPOM_FISCAL")
public class GradeItemCupomFiscal {

    private Long identificador;
    private ItemCupomFiscal itemCupomFiscal;
    private GradeCor gradeCor;
    private Date dataEntradaSaida;
    private LoteFabricacao loteFabricacao;

    @Id
    @GeneratedValue
    @Column(name = "ID_GRADE_ITEM_CUPOM_FISCAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The owning ItemCupomFiscal is stored as ID_ITEM_CUPOM_FISCAL; this class maps no reverse
     * collection.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_CUPOM_FISCAL")
    public ItemCupomFiscal getItemCupomFiscal() {
        return itemCupomFiscal;
    }

    public void setItemCupomFiscal(ItemCupomFiscal itemCupomFiscal) {
        this.itemCupomFiscal = itemCupomFiscal;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRADE_COR")
    public GradeCor getGradeCor() {
        return gradeCor;
    }

    public void setGradeCor(GradeCor gradeCor) {
        this.gradeCor = gradeCor;
    }

    /**
     * DATA_ENTRADA_SAIDA keeps only the calendar day; a Date at 18:40 reads back at midnight of
     * that day.
     */
    @Column(name = "DATA_ENTRADA_SAIDA")
    @Temporal(TemporalType.DATE)
    public Date getDataEntradaSaida() {
        return dataEntradaSaida;
    }

    public void setDataEntradaSaida(Date dataEntradaSaida) {
        this.dataEntradaSaida = dataEntradaSaida;
    }

    /**
     * ID_LOTE_FABRICACAO may be left null, since nothing here requires a lot.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_LOTE_FABRICACAO")
    public LoteFabricacao getLoteFabricacao() {
        return loteFabricacao;
    }

    public void setLoteFabricacao(LoteFabricacao loteFabricacao) {
        this.loteFabricacao = loteFabricacao;
    }
}
