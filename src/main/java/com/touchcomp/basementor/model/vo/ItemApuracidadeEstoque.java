/*
 * Maps one ITEM_APURACIDADE_ESTOQUE row under an ApuracidadeEstoque. The row holds a GradeCor and
 * a LoteFabricacao with their starting quantity, final quantity and final average price. All three
 * references are lazy many-to-one links with no cascade, so they must point at rows that already
 * exist. The three numbers are independent columns that this class never derives from one another.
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
@Table(name = "ITEM_APURACIDADE_ESTOQUE")
public class ItemApuracidadeEstoque {

    private Long identificador;
    private ApuracidadeEstoque apuracidadeEstoque;
    private GradeCor gradeCor;
    private LoteFabricacao loteFabricacao;
    private Double precoMedioFinal;
    private Double quantidadeFinal;
    private Double quantidadeInicial;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_APURACIDADE_ESTOQUE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This side writes ID_APURACIDADE_ESTOQUE, so set the parent here for the row to be stored
     * under it.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_APURACIDADE_ESTOQUE")
    public ApuracidadeEstoque getApuracidadeEstoque() {
        return apuracidadeEstoque;
    }

    public void setApuracidadeEstoque(ApuracidadeEstoque apuracidadeEstoque) {
        this.apuracidadeEstoque = apuracidadeEstoque;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRADE_COR")
    public GradeCor getGradeCor() {
        return gradeCor;
    }

    public void setGradeCor(GradeCor gradeCor) {
        this.gradeCor = gradeCor;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_LOTE_FABRICACAO")
    public LoteFabricacao getLoteFabricacao() {
        return loteFabricacao;
    }

    public void setLoteFabricacao(LoteFabricacao loteFabricacao) {
        this.loteFabricacao = loteFabricacao;
    }

    /**
     * The three numbers are boxed Doubles, so an unset value stays null instead of 0. A difference
     * such as quantidadeFinal minus quantidadeInicial must guard against null first.
     */
    @Column(name = "PRECO_MEDIO_FINAL")
    public Double getPrecoMedioFinal() {
        return precoMedioFinal;
    }

    public void setPrecoMedioFinal(Double precoMedioFinal) {
        this.precoMedioFinal = precoMedioFinal;
    }

    @Column(name = "QUANTIDADE_FINAL")
    public Double getQuantidadeFinal() {
        return quantidadeFinal;
    }

    public void setQuantidadeFinal(Double quantidadeFinal) {
        this.quantidadeFinal = quantidadeFinal;
    }

    @Column(name = "QUANTIDADE_INICIAL")
    public Double getQuantidadeInicial() {
        return quantidadeInicial;
    }

    public void setQuantidadeInicial(Double quantidadeInicial) {
        this.quantidadeInicial = quantidadeInicial;
    }
}
