/*
 * Entity for LOG_ALTERACAO_TAB_PRECO_BASE that records, for one TabelaPrecoBaseProduto, a
 * timestamp plus a cost value and a sale value. Each row is a separate snapshot, and successive
 * rows are related only by the shared price-table reference and their timestamps.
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
@Table(name = "LOG_ALTERACAO_TAB_PRECO_BASE")
public class LogAlteracaoTabPrecoBase {

    private Long identificador;
    private TabelaPrecoBaseProduto tabelaPrecoBaseProduto;
    private Date dataAlteracao;
    private Double valorCusto;
    private Double valorVenda;

    @Id
    @GeneratedValue
    @Column(name = "ID_LOG_ALTERACAO_TAB_PRECO_BASE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazy many-to-one through ID_TABELA_PRECO_BASE_PRODUTO, so many log rows can point at the
     * same price-table entry. Reading the proxy's fields needs an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TABELA_PRECO_BASE_PRODUTO")
    public TabelaPrecoBaseProduto getTabelaPrecoBaseProduto() {
        return tabelaPrecoBaseProduto;
    }

    public void setTabelaPrecoBaseProduto(TabelaPrecoBaseProduto tabelaPrecoBaseProduto) {
        this.tabelaPrecoBaseProduto = tabelaPrecoBaseProduto;
    }

    /**
     * TIMESTAMP keeps the time of day as well as the date, so two changes on the same day remain
     * ordered.
     */
    @Column(name = "DATA_ALTERACAO")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataAlteracao() {
        return dataAlteracao;
    }

    public void setDataAlteracao(Date dataAlteracao) {
        this.dataAlteracao = dataAlteracao;
    }

    /**
     * Double wrappers allow null for an absent value. Binary floating point means amounts such as
     * 0.1 are not held exactly.
     */
    @Column(name = "VALOR_CUSTO")
    public Double getValorCusto() {
        return valorCusto;
    }

    public void setValorCusto(Double valorCusto) {
        this.valorCusto = valorCusto;
    }

    @Column(name = "VALOR_VENDA")
    public Double getValorVenda() {
        return valorVenda;
    }

    public void setValorVenda(Double valorVenda) {
        this.valorVenda = valorVenda;
    }
}
