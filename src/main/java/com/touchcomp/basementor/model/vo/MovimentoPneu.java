/*
 * Maps each MOVIMENTO_PNEU row to an entity linking one Pneu, Veiculo, PosicaoTipoVeiculo and
 * TipoMovimentoPneu with a single ODOMETRO_RODADO Double. The mapping annotations sit on the
 * getters, so the provider reads and writes the row through the properties.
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
@Table(name = "MOVIMENTO_PNEU")
public class MovimentoPneu {

    private Long identificador;
    private Double odometroRodado;
    private TipoMovimentoPneu tipoMovimentoPneu;
    private PosicaoTipoVeiculo posicaoTipoVeiculo;
    private Veiculo veiculo;
    private Pneu pneu;

    /**
     * Generated with the default AUTO strategy; it is null on a new instance until persist.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_MOVIMENTO_PNEU")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * A nullable Double: a NULL column reads back as null, not 0.0.
     */
    @Column(name = "ODOMETRO_RODADO")
    public Double getOdometroRodado() {
        return odometroRodado;
    }

    public void setOdometroRodado(Double odometroRodado) {
        this.odometroRodado = odometroRodado;
    }

    /**
     * The four references in this class are lazy and uncascaded, so each target must already be
     * managed when this row is saved, and reading them after the persistence context closes can
     * fail.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_MOVIMENTO_PNEU")
    public TipoMovimentoPneu getTipoMovimentoPneu() {
        return tipoMovimentoPneu;
    }

    public void setTipoMovimentoPneu(TipoMovimentoPneu tipoMovimentoPneu) {
        this.tipoMovimentoPneu = tipoMovimentoPneu;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_POSICAO_TIPO_VEICULO")
    public PosicaoTipoVeiculo getPosicaoTipoVeiculo() {
        return posicaoTipoVeiculo;
    }

    public void setPosicaoTipoVeiculo(PosicaoTipoVeiculo posicaoTipoVeiculo) {
        this.posicaoTipoVeiculo = posicaoTipoVeiculo;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_VEICULO")
    public Veiculo getVeiculo() {
        return veiculo;
    }

    public void setVeiculo(Veiculo veiculo) {
        this.veiculo = veiculo;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PNEU")
    public Pneu getPneu() {
        return pneu;
    }

    public void setPneu(Pneu pneu) {
        this.pneu = pneu;
    }
}
