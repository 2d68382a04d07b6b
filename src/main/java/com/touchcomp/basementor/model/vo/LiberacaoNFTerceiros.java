/*
 * Maps LIBERACAO_NF_TERCEIROS to a JPA entity that gathers four release records for one
 * NotaFiscalTerceiros: a ConferenciaNFTerceiros for stock, plus a LiberacaoNFTerceirosFiscal, a
 * LiberacaoNFTerceirosFinanceiro and a LiberacaoNFTerceirosQualidade. Each release link is a lazy
 * one-to-one whose foreign key lives in this table. The fiscal, financial and quality entities
 * also hold a many-to-one back to this row in their own ID_LIBERACAO_NF_TERCEIROS column. Neither
 * side uses mappedBy, so each side owns a column, and a caller must set both references for the
 * two columns to agree.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LIBERACAO_NF_TERCEIROS")
public class LiberacaoNFTerceiros {

    private Long identificador;
    private ConferenciaNFTerceiros liberacaoEstoque;
    private LiberacaoNFTerceirosFiscal liberacaoFiscal;
    private LiberacaoNFTerceirosFinanceiro liberacaoFinanceira;
    private LiberacaoNFTerceirosQualidade liberacaoQualidade;
    private NotaFiscalTerceiros notaTerceiros;
    private Short conferidaTotalmente;

    @Id
    @GeneratedValue
    @Column(name = "ID_LIBERACAO_NF_TERCEIROS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The join column follows the stock conference table's key name rather than the property name
     * liberacaoEstoque.
     */
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONFERENCIA_NF_TERCEIROS")
    public ConferenciaNFTerceiros getLiberacaoEstoque() {
        return liberacaoEstoque;
    }

    public void setLiberacaoEstoque(ConferenciaNFTerceiros liberacaoEstoque) {
        this.liberacaoEstoque = liberacaoEstoque;
    }

    /**
     * This column name is the same as the key column of LiberacaoNFTerceirosFiscal and is spelled
     * differently from that table's name, so it must match the database exactly as written.
     */
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_LIBERACA_NF_TERCEIROS_FISCAL")
    public LiberacaoNFTerceirosFiscal getLiberacaoFiscal() {
        return liberacaoFiscal;
    }

    public void setLiberacaoFiscal(LiberacaoNFTerceirosFiscal liberacaoFiscal) {
        this.liberacaoFiscal = liberacaoFiscal;
    }

    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_LIBERAC_NF_TERCEIRO_FINANCEI")
    public LiberacaoNFTerceirosFinanceiro getLiberacaoFinanceira() {
        return liberacaoFinanceira;
    }

    public void setLiberacaoFinanceira(LiberacaoNFTerceirosFinanceiro liberacaoFinanceira) {
        this.liberacaoFinanceira = liberacaoFinanceira;
    }

    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_LIBERAC_NF_TERCEIRO_QUALIDAD")
    public LiberacaoNFTerceirosQualidade getLiberacaoQualidade() {
        return liberacaoQualidade;
    }

    public void setLiberacaoQualidade(LiberacaoNFTerceirosQualidade liberacaoQualidade) {
        this.liberacaoQualidade = liberacaoQualidade;
    }

    /**
     * Unlike the release links, this link is many-to-one, so more than one release row may
     * reference the same note.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NOTA_FISCAL_TERCEIROS")
    public NotaFiscalTerceiros getNotaTerceiros() {
        return notaTerceiros;
    }

    public void setNotaTerceiros(NotaFiscalTerceiros notaTerceiros) {
        this.notaTerceiros = notaTerceiros;
    }

    /**
     * Short flag stored as given; this class does not derive it from the four release records.
     */
    @Column(name = "CONFERIDA_TOTALMENTE")
    public Short getConferidaTotalmente() {
        return conferidaTotalmente;
    }

    public void setConferidaTotalmente(Short conferidaTotalmente) {
        this.conferidaTotalmente = conferidaTotalmente;
    }
}
