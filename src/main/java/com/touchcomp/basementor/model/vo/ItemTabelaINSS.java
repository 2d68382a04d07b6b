/*
 * Maps table ITEM_TABELA_INSS, where each row belongs to one TabelaINSS through a lazy many-to-one
 * foreign key and stores two Doubles, VALOR_ATE and ALIQUOTA_INSS. The mapping imposes no order,
 * range or uniqueness on those values, so several rows of one table may repeat or overlap.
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
@Table(name = "ITEM_TABELA_INSS")
public class ItemTabelaINSS {

    private Long identificador;
    private TabelaINSS tabelaINSS;
    private Double valorAte;
    private Double aliquotaInss;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_TABELA_INSS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Owning side of the link; setting it is what places the row under its TabelaINSS in column
     * ID_TABELA_INSS.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TABELA_INSS")
    public TabelaINSS getTabelaINSS() {
        return tabelaINSS;
    }

    public void setTabelaINSS(TabelaINSS tabelaINSS) {
        this.tabelaINSS = tabelaINSS;
    }

    @Column(name = "VALOR_ATE")
    public Double getValorAte() {
        return valorAte;
    }

    public void setValorAte(Double valorAte) {
        this.valorAte = valorAte;
    }

    @Column(name = "ALIQUOTA_INSS")
    public Double getAliquotaInss() {
        return aliquotaInss;
    }

    public void setAliquotaInss(Double aliquotaInss) {
        this.aliquotaInss = aliquotaInss;
    }
}
