/*
 * Maps ORDEM_SERVICO_ALTERACAO_DATA_PR rows, each tying an OrdemServico to a date and to a
 * GeracaoOrdemServicoPlanoManutencao. The mapping sits on the getters, so property access applies.
 */
package com.touchcomp.basementor.model.vo;

import java.util.Date;

import javax.persistence.CascadeType;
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
@Table(name = "ORDEM_SERVICO_ALTERACAO_DATA_PR")
public class OrdemServicoAlteracaoDataProgramacao {

    private Long identificador;
    private OrdemServico ordemServico;
    private Date dataProgramacao;
    private GeracaoOrdemServicoPlanoManutencao geracaoOrdemServicoPlanoManutencao;

    @Id
    @GeneratedValue
    @Column(name = "ID_ORDEM_SERVICO_ALTERACAO_DATA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Persist, merge, refresh and detach cascade to the OrdemServico, so saving this row can
     * insert or update the order itself. REMOVE is left out, so deleting this row leaves the order
     * in place.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH})
    @JoinColumn(name = "ID_ORDEM_SERVICO")
    public OrdemServico getOrdemServico() {
        return ordemServico;
    }

    public void setOrdemServico(OrdemServico ordemServico) {
        this.ordemServico = ordemServico;
    }

    /**
     * Date-only column; any time of day on the value is discarded when stored.
     */
    @Column(name = "DATA_PROGRAMACAO")
    @Temporal(TemporalType.DATE)
    public Date getDataProgramacao() {
        return dataProgramacao;
    }

    public void setDataProgramacao(Date dataProgramacao) {
        this.dataProgramacao = dataProgramacao;
    }

    /**
     * Nothing cascades here, so the GeracaoOrdemServicoPlanoManutencao must already be persistent
     * before this row is saved.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GERACAO_ORDEM_SERVICO_PLANO")
    public GeracaoOrdemServicoPlanoManutencao getGeracaoOrdemServicoPlanoManutencao() {
        return geracaoOrdemServicoPlanoManutencao;
    }

    public void setGeracaoOrdemServicoPlanoManutencao(GeracaoOrdemServicoPlanoManutencao geracaoOrdemServicoPlanoManutencao) {
        this.geracaoOrdemServicoPlanoManutencao = geracaoOrdemServicoPlanoManutencao;
    }
}
