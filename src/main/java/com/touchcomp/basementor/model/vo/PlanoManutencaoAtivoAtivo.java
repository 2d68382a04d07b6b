/*
 * Maps PLANO_MANUTENCAO_ATIVO_ATIVO, a row that joins one PlanoManutencaoAtivo to one Equipamento
 * and stores the last and next maintenance dates for that pair. Both links are lazy many-to-one
 * joins, so many rows can share the same plan or the same equipment.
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
@Table(name = "PLANO_MANUTENCAO_ATIVO_ATIVO")
public class PlanoManutencaoAtivoAtivo {

    private Long identificador;
    private PlanoManutencaoAtivo planoManutencaoAtivo;
    private Equipamento ativo;
    private Date dataUltimaManutencao;
    private Date dataProximaManutencao;

    @Id
    @GeneratedValue
    @Column(name = "ID_PLANO_MANUTENCAO_ATIVO_ATIVO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_MANUTENCAO_ATIVO")
    public PlanoManutencaoAtivo getPlanoManutencaoAtivo() {
        return planoManutencaoAtivo;
    }

    public void setPlanoManutencaoAtivo(PlanoManutencaoAtivo planoManutencaoAtivo) {
        this.planoManutencaoAtivo = planoManutencaoAtivo;
    }

    /**
     * This Equipamento is joined through ID_ATIVO, a different column from the ID_EQUIPAMENTO used
     * by PlanoManutencaoAtivo, so the two may point at different equipment.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ATIVO")
    public Equipamento getAtivo() {
        return ativo;
    }

    public void setAtivo(Equipamento ativo) {
        this.ativo = ativo;
    }

    @Column(name = "DATA_ULTIMA_MANUTENCAO")
    @Temporal(TemporalType.DATE)
    public Date getDataUltimaManutencao() {
        return dataUltimaManutencao;
    }

    public void setDataUltimaManutencao(Date dataUltimaManutencao) {
        this.dataUltimaManutencao = dataUltimaManutencao;
    }

    /**
     * Both dates are stored date-only and are independent values. This class does not derive the
     * next date from the last one or from the plan's periodicity.
     */
    @Column(name = "DATA_PROXIMA_MANUTENCAO")
    @Temporal(TemporalType.DATE)
    public Date getDataProximaManutencao() {
        return dataProximaManutencao;
    }

    public void setDataProximaManutencao(Date dataProximaManutencao) {
        this.dataProximaManutencao = dataProximaManutencao;
    }
}
