/*
 * Maps a row of LANC_CTO_ITEM_NOTA that owns a reference to one LancamentoCentroCusto through
 * ID_LANC_CTO_CUSTO.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LANC_CTO_ITEM_NOTA")
public class LancCtoItemNota {

    private Long identificador;
    private LancamentoCentroCusto lancCtoCusto;

    @Id
    @GeneratedValue
    @Column(name = "ID_LANC_CTO_ITEM_NOTA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * CascadeType.ALL means persisting, merging or removing this row does the same to the
     * referenced entry. A new LancamentoCentroCusto is saved together with this row and is deleted
     * when this row is deleted.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_LANC_CTO_CUSTO")
    public LancamentoCentroCusto getLancCtoCusto() {
        return lancCtoCusto;
    }

    public void setLancCtoCusto(LancamentoCentroCusto lancCtoCusto) {
        this.lancCtoCusto = lancCtoCusto;
    }
}
