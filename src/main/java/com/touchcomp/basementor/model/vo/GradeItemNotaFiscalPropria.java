/*
 * Maps one grade line of an ItemNotaFiscalPropria: the quantity, the cost value and the entry or
 * exit date, plus a MOVIMENTACAO_FISICA flag. It links lazily to the item, its GradeCor, a
 * LoteFabricacao and an EstoqueTerceiros record. Each of these lazy links reads only its foreign
 * key with the row, and the other row is loaded on first use. All scalar columns use wrapper
 * types, so unset values are null. No derived amount such as quantity times cost is computed in
 * this class.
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
@Table(name = "GRADE_ITEM_NOTA_FISCAL_PROPRIA")
public class GradeItemNotaFiscalPropria {

    private Long identificador;
    private Date dataEntradaSaida;
    private ItemNotaFiscalPropria itemNotaFiscalPropria;
    private Double quantidade;
    private Short movimentacaoFisica;
    private GradeCor gradeCor;
    private LoteFabricacao loteFabricacao;
    private Double valorCusto;
    private EstoqueTerceiros estoqueTerceiros;

    @Id
    @GeneratedValue
    @Column(name = "ID_GRADE_ITEM_NOTA_FISCAL_PROPR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Stored as DATE, so the time of day is dropped on save.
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
     * The parent ItemNotaFiscalPropria is held by ID_ITEM_NOTA_FISCAL_PROPRIA; no inverse list is
     * declared here.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_NOTA_FISCAL_PROPRIA")
    public ItemNotaFiscalPropria getItemNotaFiscalPropria() {
        return itemNotaFiscalPropria;
    }

    public void setItemNotaFiscalPropria(ItemNotaFiscalPropria itemNotaFiscalPropria) {
        this.itemNotaFiscalPropria = itemNotaFiscalPropria;
    }

    /**
     * The quantity is a nullable Double; its sign and range are not checked in this class.
     */
    @Column(name = "QUANTIDADE")
    public Double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Double quantidade) {
        this.quantidade = quantidade;
    }

    /**
     * The flag is stored as a nullable Short, and no accepted values are enforced here.
     */
    @Column(name = "MOVIMENTACAO_FISICA")
    public Short getMovimentacaoFisica() {
        return movimentacaoFisica;
    }

    public void setMovimentacaoFisica(Short movimentacaoFisica) {
        this.movimentacaoFisica = movimentacaoFisica;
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
     * The cost is kept separate from the quantity. A total such as 4 × 12.5 = 50.0 has to be
     * computed by callers.
     */
    @Column(name = "VALOR_CUSTO")
    public Double getValorCusto() {
        return valorCusto;
    }

    public void setValorCusto(Double valorCusto) {
        this.valorCusto = valorCusto;
    }

    /**
     * ID_ESTOQUE_TERCEIROS may stay null; the EstoqueTerceiros row is loaded only when this
     * reference is used.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESTOQUE_TERCEIROS")
    public EstoqueTerceiros getEstoqueTerceiros() {
        return estoqueTerceiros;
    }

    public void setEstoqueTerceiros(EstoqueTerceiros estoqueTerceiros) {
        this.estoqueTerceiros = estoqueTerceiros;
    }
}
