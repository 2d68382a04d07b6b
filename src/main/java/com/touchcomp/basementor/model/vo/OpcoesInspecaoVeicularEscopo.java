/*
 * Join entity for OPCOES_INSPECAO_VEICULAR_ESCOPO linking an OpcoesInspecaoVeicular to an Escopo,
 * one pair per row with its own generated id. The pairing is a separate entity rather than a join
 * table, so this mapping does not prevent duplicate pairs.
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
@Table(name = "OPCOES_INSPECAO_VEICULAR_ESCOPO")
public class OpcoesInspecaoVeicularEscopo {

    private Long identificador;
    private OpcoesInspecaoVeicular opcoesInspecaoVeicular;
    private Escopo escopo;

    @Id
    @GeneratedValue
    @Column(name = "ID_OPCOES_INSPEC_VEICULA_ESCOPO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Many-to-one back to the parent options. This is the only side that stores the link.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_OPCOES_INSPECAO_VEICULAR")
    public OpcoesInspecaoVeicular getOpcoesInspecaoVeicular() {
        return opcoesInspecaoVeicular;
    }

    public void setOpcoesInspecaoVeicular(OpcoesInspecaoVeicular opcoesInspecaoVeicular) {
        this.opcoesInspecaoVeicular = opcoesInspecaoVeicular;
    }

    /**
     * Lazy Escopo reference stored in ID_ESCOPO.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESCOPO")
    public Escopo getEscopo() {
        return escopo;
    }

    public void setEscopo(Escopo escopo) {
        this.escopo = escopo;
    }
}
