/*
 * Maps one grade line of an ItemNotaTerceiros: the quantity, the cost value, the entry or exit
 * date and a MOVIMENTACAO_FISICA flag. Its GradeCor and parent item are lazy many-to-one links.
 * Every scalar is a wrapper type and reads as null when the column is empty. Nothing in this class
 * computes or validates values.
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
@Table(name = "GRADE_ITEM_NOTA_TERCEIROS")
public class GradeItemNotaTerceiros {

    private Long identificador;
    private Double valorCusto;
    private Date dataEntradaSaida;
    private GradeCor gradeCor;
    private ItemNotaTerceiros itemNotaTerceiros;
    private Short movimentacaoFisica;
    private Double quantidade;

    @Id
    @GeneratedValue
    @Column(name = "ID_GRADE_ITEM_NOTA_TERCEIROS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The unit cost is held separately from the quantity; 2 × 7.0 = 14.0 would have to be computed
     * outside this class.
     */
    @Column(name = "VALOR_CUSTO")
    public Double getValorCusto() {
        return valorCusto;
    }

    public void setValorCusto(Double valorCusto) {
        this.valorCusto = valorCusto;
    }

    /**
     * The DATE type keeps only the day part of the Date.
     */
    @Column(name = "DATA_ENTRADA_SAIDA")
    @Temporal(TemporalType.DATE)
    public Date getDataEntradaSaida() {
        return dataEntradaSaida;
    }

    public void setDataEntradaSaida(Date dataEntradaSaida) {
        this.dataEntradaSaida = dataEntradaSaida;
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
     * ID_ITEM_NOTA_TERCEIROS points to the parent item; only the key is read until the reference
     * is used.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_NOTA_TERCEIROS")
    public ItemNotaTerceiros getItemNotaTerceiros() {
        return itemNotaTerceiros;
    }

    public void setItemNotaTerceiros(ItemNotaTerceiros itemNotaTerceiros) {
        this.itemNotaTerceiros = itemNotaTerceiros;
    }

    /**
     * The flag is a nullable Short, with no check on its values here.
     */
    @Column(name = "MOVIMENTACAO_FISICA")
    public Short getMovimentacaoFisica() {
        return movimentacaoFisica;
    }

    public void setMovimentacaoFisica(Short movimentacaoFisica) {
        this.movimentacaoFisica = movimentacaoFisica;
    }

    @Column(name = "QUANTIDADE")
    public Double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Double quantidade) {
        this.quantidade = quantidade;
    }
}
