/*
 * Entity for table NAO_CONFORMIDADE whose only data are a generated key and a many-to-one link to
 * an OrdemServicoInspecao.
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
@Table(name = "NAO_CONFORMIDADE")
public class NaoConformidade {

    private Long identificador;
    private OrdemServicoInspecao ordemServicoInspecao;

    @Id
    @GeneratedValue
    @Column(name = "ID_NAO_CONFORMIDADE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazy and uncascaded: the inspection order loads only when accessed inside an open
     * persistence context, and it must already be persisted before this row is saved, since no
     * operation propagates to it.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ORDEM_SERVICO_INSPECAO")
    public OrdemServicoInspecao getOrdemServicoInspecao() {
        return ordemServicoInspecao;
    }

    public void setOrdemServicoInspecao(OrdemServicoInspecao ordemServicoInspecao) {
        this.ordemServicoInspecao = ordemServicoInspecao;
    }
}
