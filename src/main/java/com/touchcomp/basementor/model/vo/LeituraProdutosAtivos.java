/*
 * Maps LEITURA_PRODUTOS_ATIVOS to a JPA entity that records a quantity read for an
 * AtivoCentroEstoque and a GradeCor on a given date. Both links are lazy many-to-one, and
 * LeituraProdAtivos rows reference this entity through ID_LEITURA_PRODUTOS_ATIVOS.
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
@Table(name = "LEITURA_PRODUTOS_ATIVOS")
public class LeituraProdutosAtivos {

    private Long identificador;
    private AtivoCentroEstoque ativoCentroEstoque;
    private GradeCor gradeCor;
    /**
     * Mapped with TemporalType.DATE, so only the calendar day is stored and any time of day set on
     * the Date is not kept after a write and reload.
     */
    private Date dataLeitura;
    /**
     * A Double, so fractional amounts are allowed and are subject to floating-point rounding; no
     * sign or range check is made here.
     */
    private Double quantidade;

    @Id
    @GeneratedValue
    @Column(name = "ID_LEITURA_PRODUTOS_ATIVOS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ATIVO_CENTRO_ESTOQUE")
    public AtivoCentroEstoque getAtivoCentroEstoque() {
        return ativoCentroEstoque;
    }

    public void setAtivoCentroEstoque(AtivoCentroEstoque ativoCentroEstoque) {
        this.ativoCentroEstoque = ativoCentroEstoque;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRADE_COR")
    public GradeCor getGradeCor() {
        return gradeCor;
    }

    public void setGradeCor(GradeCor gradeCor) {
        this.gradeCor = gradeCor;
    }

    @Column(name = "DATA_LEITURA")
    @Temporal(TemporalType.DATE)
    public Date getDataLeitura() {
        return dataLeitura;
    }

    public void setDataLeitura(Date dataLeitura) {
        this.dataLeitura = dataLeitura;
    }

    @Column(name = "QUANTIDADE")
    public Double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Double quantidade) {
        this.quantidade = quantidade;
    }
}
