package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Maps a record whose only data is a lazily fetched link to one FechamentoOrdemServico, via column
 * ID_FECHAMENTO_ORDEM_SERVICO.
 */
@Entity
@Table(name = "SERVICO_PREV_MANUTENCAO")
public class ServicoPrevManutencao {

    private Long identificador;
    private FechamentoOrdemServico fechamentoOrdemServico;

    @Id
    @GeneratedValue
    @Column(name = "ID_SERVICO_PREV_MANUTENCAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Many rows may reference the same FechamentoOrdemServico. Under LAZY, the reference loads on
     * first access inside an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_FECHAMENTO_ORDEM_SERVICO")
    public FechamentoOrdemServico getFechamentoOrdemServico() {
        return fechamentoOrdemServico;
    }

    public void setFechamentoOrdemServico(FechamentoOrdemServico fechamentoOrdemServico) {
        this.fechamentoOrdemServico = fechamentoOrdemServico;
    }
}
