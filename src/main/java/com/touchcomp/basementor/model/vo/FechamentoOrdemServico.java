/*
 * Maps a FECHAMENTO_ORDEM_SERVICO row that records the date a service order was closed. The order
 * is linked lazily by foreign key, and Executante rows point at this record through their own
 * many-to-one.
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
@Table(name = "FECHAMENTO_ORDEM_SERVICO")
public class FechamentoOrdemServico {

    private Long identificador;
    private OrdemServico ordemServico;
    private Date dataFechamento;

    @Id
    @GeneratedValue
    @Column(name = "ID_FECHAMENTO_ORDEM_SERVICO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Many-to-one, so nothing here stops several closing rows from existing for the same order.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ORDEM_SERVICO")
    public OrdemServico getOrdemServico() {
        return ordemServico;
    }

    public void setOrdemServico(OrdemServico ordemServico) {
        this.ordemServico = ordemServico;
    }

    /**
     * Only the day is persisted; the time of day is discarded.
     */
    @Column(name = "DATA_FECHAMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataFechamento() {
        return dataFechamento;
    }

    public void setDataFechamento(Date dataFechamento) {
        this.dataFechamento = dataFechamento;
    }
}
