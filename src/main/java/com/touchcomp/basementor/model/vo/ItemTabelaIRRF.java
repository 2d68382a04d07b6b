/*
 * Maps one row of the ITEM_TABELA_IRRF table through JPA. Each row holds an upper value, a rate
 * and a deduction amount, and points to its parent TabelaIRRF. Because @Id sits on a getter, the
 * provider reads and writes every property through the getters and setters, so mapping annotations
 * belong on the getters, not on the fields.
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
@Table(name = "ITEM_TABELA_IRRF")
public class ItemTabelaIRRF {

    private Long identificador;
    private TabelaIRRF tabelaIRRF;
    private Double valorAte;
    private Double aliquota;
    private Double vrDeducao;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_TABELA_IRRF")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The fetch is lazy, so the parent may be a proxy whose data loads on first access, and that
     * access needs an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TABELA_IRRF")
    public TabelaIRRF getTabelaIRRF() {
        return tabelaIRRF;
    }

    public void setTabelaIRRF(TabelaIRRF tabelaIRRF) {
        this.tabelaIRRF = tabelaIRRF;
    }

    @Column(name = "VALOR_ATE")
    public Double getValorAte() {
        return valorAte;
    }

    public void setValorAte(Double valorAte) {
        this.valorAte = valorAte;
    }

    @Column(name = "ALIQUOTA")
    public Double getAliquota() {
        return aliquota;
    }

    public void setAliquota(Double aliquota) {
        this.aliquota = aliquota;
    }

    @Column(name = "VR_DEDUCAO")
    public Double getVrDeducao() {
        return vrDeducao;
    }

    public void setVrDeducao(Double vrDeducao) {
        this.vrDeducao = vrDeducao;
    }
}
