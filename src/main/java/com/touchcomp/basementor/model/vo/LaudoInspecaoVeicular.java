/*
 * Maps LAUDO_INSPECAO_VEICULAR to a JPA entity with a generated key, a lazy many-to-one link to an
 * OrdemServicoInspecao and a Short APROVADO column. Because @Id is on a getter, the provider uses
 * property access through these getters and setters.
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
@Table(name = "LAUDO_INSPECAO_VEICULAR")
public class LaudoInspecaoVeicular {

    private Long identificador;
    private OrdemServicoInspecao ordemServicoInspecao;
    /**
     * Stored as a nullable Short, and this class sets no limit on which numbers it may hold.
     */
    private Short aprovado;

    @Id
    @GeneratedValue
    @Column(name = "ID_LAUDO_INSPECAO_VEICULAR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ORDEM_SERVICO_INSPECAO")
    public OrdemServicoInspecao getOrdemServicoInspecao() {
        return ordemServicoInspecao;
    }

    public void setOrdemServicoInspecao(OrdemServicoInspecao ordemServicoInspecao) {
        this.ordemServicoInspecao = ordemServicoInspecao;
    }

    @Column(name = "APROVADO")
    public Short getAprovado() {
        return aprovado;
    }

    public void setAprovado(Short aprovado) {
        this.aprovado = aprovado;
    }
}
