/*
 * Maps one row of APURACAO_LEI_PROD_ATV_VALORES as a JPA entity: a quantidade, valorUnitario and
 * valorTotal for one GradeCor, tied to a parent ApuracaoLeituraProdutosAtivos. The parent's
 * valores list is mappedBy this class's apuracaoLeituraProdutosAtivos property, so this side
 * writes the foreign key, and cascades flow down from the parent to these rows.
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
@Table(name = "APURACAO_LEI_PROD_ATV_VALORES")
public class ApuracaoLeiProdAtvValores {

    private Long identificador;
    private ApuracaoLeituraProdutosAtivos apuracaoLeituraProdutosAtivos;
    private GradeCor gradeCor;
    /**
     * Boxed Doubles read a NULL column back as null, so arithmetic on them must check for null
     * before unboxing.
     */
    private Double quantidade;
    private Double valorUnitario;
    /**
     * Stored exactly as set; nothing in this class derives it from quantidade and valorUnitario,
     * so code that changes either must update this too.
     */
    private Double valorTotal;

    @Id
    @GeneratedValue
    @Column(name = "ID_APURACAO_LEI_PROD_ATV_VALOR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_APURAC_LEITUR_PRODUTO_ATIVOS")
    public ApuracaoLeituraProdutosAtivos getApuracaoLeituraProdutosAtivos() {
        return apuracaoLeituraProdutosAtivos;
    }

    public void setApuracaoLeituraProdutosAtivos(ApuracaoLeituraProdutosAtivos apuracaoLeituraProdutosAtivos) {
        this.apuracaoLeituraProdutosAtivos = apuracaoLeituraProdutosAtivos;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRADE_COR")
    public GradeCor getGradeCor() {
        return gradeCor;
    }

    public void setGradeCor(GradeCor gradeCor) {
        this.gradeCor = gradeCor;
    }

    @Column(name = "QUANTIDADE")
    public Double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Double quantidade) {
        this.quantidade = quantidade;
    }

    @Column(name = "VALOR_UNITARIO")
    public Double getValorUnitario() {
        return valorUnitario;
    }

    public void setValorUnitario(Double valorUnitario) {
        this.valorUnitario = valorUnitario;
    }

    @Column(name = "VALOR_TOTAL")
    public Double getValorTotal() {
        return valorTotal;
    }

    public void setValorTotal(Double valorTotal) {
        this.valorTotal = valorTotal;
    }
}
