/*
 * Vencimentos rows for OPCOES_INSPECA_VEICULA_VENCIMEN, each tied to one vehicle inspection
 * options row and one inspection type and holding a year range and a periodo value. The class only
 * stores these numbers. Choosing the row whose range applies, and using periodo, is left to
 * callers.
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
@Table(name = "OPCOES_INSPECA_VEICULA_VENCIMEN")
public class OpcoesInspecaoVeicularVencimentos {

    private Long identificador;
    private OpcoesInspecaoVeicular opcoesInspecaoVeicular;
    private TipoInspecao tipoInspecao;
    /**
     * anoInicial and anoFinal are boxed and unchecked. Either may be null, nothing here requires
     * anoInicial <= anoFinal, and nothing stops ranges of different rows from overlapping.
     */
    private Integer anoInicial;
    private Integer anoFinal;
    /**
     * Stored as an Integer, with no unit fixed in this class.
     */
    private Integer periodo;

    @Id
    @GeneratedValue
    @Column(name = "ID_OPCOES_INSPEC_VEICUL_VENCIME")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_OPCOES_INSPECAO_VEICULAR")
    public OpcoesInspecaoVeicular getOpcoesInspecaoVeicular() {
        return opcoesInspecaoVeicular;
    }

    public void setOpcoesInspecaoVeicular(OpcoesInspecaoVeicular opcoesInspecaoVeicular) {
        this.opcoesInspecaoVeicular = opcoesInspecaoVeicular;
    }

    /**
     * Inspection type this range applies to, loaded lazily from ID_TIPO_INSPECAO.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_INSPECAO")
    public TipoInspecao getTipoInspecao() {
        return tipoInspecao;
    }

    public void setTipoInspecao(TipoInspecao tipoInspecao) {
        this.tipoInspecao = tipoInspecao;
    }

    @Column(name = "ANO_INICIAL")
    public Integer getAnoInicial() {
        return anoInicial;
    }

    public void setAnoInicial(Integer anoInicial) {
        this.anoInicial = anoInicial;
    }

    @Column(name = "ANO_FINAL")
    public Integer getAnoFinal() {
        return anoFinal;
    }

    public void setAnoFinal(Integer anoFinal) {
        this.anoFinal = anoFinal;
    }

    @Column(name = "PERIODO")
    public Integer getPeriodo() {
        return periodo;
    }

    public void setPeriodo(Integer periodo) {
        this.periodo = periodo;
    }
}
