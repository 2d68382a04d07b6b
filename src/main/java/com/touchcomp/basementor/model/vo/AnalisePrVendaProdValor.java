/*
 * Maps a row of ANALISE_PR_VENDA_PROD_VALOR that stores one value under a text key inside the
 * tabelaVariaveis list of an AnalisePrVendaProdTab.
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
@Table(name = "ANALISE_PR_VENDA_PROD_VALOR")
public class AnalisePrVendaProdValor {

    private Long identificador;
    private AnalisePrVendaProdTab analisePrVendaProdTab;
    private String chave;
    private Double valor;

    @Id
    @GeneratedValue
    @Column(name = "ID_ANALISE_PR_VENDA_PROD_VALOR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This is the owning side of that list: the parent's mappedBy names analisePrVendaProdTab, and
     * a row added to the list without this field set is saved with no parent.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ANALISE_PR_VENDA_PROD_TAB")
    public AnalisePrVendaProdTab getAnalisePrVendaProdTab() {
        return analisePrVendaProdTab;
    }

    public void setAnalisePrVendaProdTab(AnalisePrVendaProdTab analisePrVendaProdTab) {
        this.analisePrVendaProdTab = analisePrVendaProdTab;
    }

    /**
     * Nothing here enforces unique keys within one table, so two rows may carry the same chave.
     */
    @Column(name = "CHAVE")
    public String getChave() {
        return chave;
    }

    public void setChave(String chave) {
        this.chave = chave;
    }

    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }
}
