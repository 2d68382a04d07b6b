/*
 * Maps a row of ANALISE_CUSTO_CEL_PROD_RATEIO that belongs to an AnaliseCustoProd and owns a list
 * of AnaliseCustoPlanoContaCel children. The children hold the foreign key, so each added child
 * needs its analiseCustoCelProdRateio set to this object. Persisting, merging or removing this row
 * cascades to the whole list.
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
@Table(name = "ANALISE_CUSTO_CEL_PROD_RATEIO")
public class AnaliseCustoCelProdRateio {

    private Long identificador;
    private AnaliseCustoProd analiseCustoProd;
    /**
     * Starts as an empty list, so items can be added to a new instance before anything is loaded.
     */
    private List<AnaliseCustoPlanoContaCel> planosConta = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_ANALISE_CUSTO_CEL_PROD_RATEI")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ANALISE_CUSTO_PROD")
    public AnaliseCustoProd getAnaliseCustoProd() {
        return analiseCustoProd;
    }

    public void setAnaliseCustoProd(AnaliseCustoProd analiseCustoProd) {
        this.analiseCustoProd = analiseCustoProd;
    }

    /**
     * Because of orphanRemoval, taking an element out of this list deletes that child row on
     * flush.
     */
    @OneToMany(mappedBy = "analiseCustoCelProdRateio", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<AnaliseCustoPlanoContaCel> getPlanosConta() {
        return planosConta;
    }

    public void setPlanosConta(List<AnaliseCustoPlanoContaCel> planosConta) {
        this.planosConta = planosConta;
    }
}
