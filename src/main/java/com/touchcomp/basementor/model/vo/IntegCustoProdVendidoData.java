/*
 * Maps one integration date of INTEG_CUSTO_PROD_VENDIDO_DATA, with its item rows and a linked
 * accounting lot. The items own the foreign key, so an item is stored under this date only once
 * its integCustoProdVendidoData property points here. Saving or deleting the date carries its
 * items along, and the same cascade reaches the lot.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.Date;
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "INTEG_CUSTO_PROD_VENDIDO_DATA")
public class IntegCustoProdVendidoData {

    private Long identificador;
    private Date dataIntegracao;
    /**
     * The list starts empty rather than null, so callers can add items at once. An item dropped
     * from this list is deleted as an orphan.
     */
    private List<IntegCustoProdVendidoItem> integCustoProdVendItem = new ArrayList<>();
    private LoteContabil loteContabil;

    @Id
    @GeneratedValue
    @Column(name = "ID_INTEG_CUSTO_PROD_VENDIDO_DAT")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * TemporalType.DATE keeps only the calendar day, so any time of day set here is lost once the
     * row is stored.
     */
    @Column(name = "DATA_INTEGRACAO")
    @Temporal(TemporalType.DATE)
    public Date getDataIntegracao() {
        return dataIntegracao;
    }

    public void setDataIntegracao(Date dataIntegracao) {
        this.dataIntegracao = dataIntegracao;
    }

    @OneToMany(mappedBy = "integCustoProdVendidoData", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<IntegCustoProdVendidoItem> getIntegCustoProdVendItem() {
        return integCustoProdVendItem;
    }

    public void setIntegCustoProdVendItem(List<IntegCustoProdVendidoItem> integCustoProdVendItem) {
        this.integCustoProdVendItem = integCustoProdVendItem;
    }

    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_LOTE_CONTABIL")
    public LoteContabil getLoteContabil() {
        return loteContabil;
    }

    public void setLoteContabil(LoteContabil loteContabil) {
        this.loteContabil = loteContabil;
    }
}
