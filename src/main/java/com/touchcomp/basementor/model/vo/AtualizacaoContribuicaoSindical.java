/*
 * Pairs a Colaborador with a DATA_PAGAMENTO day in table ATUALIZACA_CONTRIBUICA_SINDICAL. The key
 * column ID_ATUALIZAC_CONTRIBUI_SINDICAL is spelled differently from the table name, so native SQL
 * must copy both exactly.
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
@Table(name = "ATUALIZACA_CONTRIBUICA_SINDICAL")
public class AtualizacaoContribuicaoSindical {

    private Long identificador;
    private Colaborador colaborador;
    private Date dataPagamento;

    @Id
    @GeneratedValue
    @Column(name = "ID_ATUALIZAC_CONTRIBUI_SINDICAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazy many-to-one, so several rows may name the same Colaborador, and reading its fields
     * needs an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COLABORADOR")
    public Colaborador getColaborador() {
        return colaborador;
    }

    public void setColaborador(Colaborador colaborador) {
        this.colaborador = colaborador;
    }

    /**
     * The DATE temporal type drops the time of day on save.
     */
    @Column(name = "DATA_PAGAMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataPagamento() {
        return dataPagamento;
    }

    public void setDataPagamento(Date dataPagamento) {
        this.dataPagamento = dataPagamento;
    }
}
