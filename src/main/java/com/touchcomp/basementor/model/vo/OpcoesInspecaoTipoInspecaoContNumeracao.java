/*
 * Link entity for OPCO_INSP_TIPO_INSPE_CONT_NUMER that pairs an inspection type with a numbering
 * control under one set of vehicle inspection options. Each row holds three lazy foreign keys and
 * a generated id. The class does not check that a type appears only once per options row.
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
@Table(name = "OPCO_INSP_TIPO_INSPE_CONT_NUMER")
public class OpcoesInspecaoTipoInspecaoContNumeracao {

    private Long identificador;
    private TipoInspecao tipoInspecao;
    private OpcoesInspecaoVeicular opcoesVeicular;
    private ControleNumeracaoInsp controleNumeracao;

    @Id
    @GeneratedValue
    @Column(name = "ID_OPC_INSP_TIPO_INSP_CONT_NUME")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_INSPECAO")
    public TipoInspecao getTipoInspecao() {
        return tipoInspecao;
    }

    public void setTipoInspecao(TipoInspecao tipoInspecao) {
        this.tipoInspecao = tipoInspecao;
    }

    /**
     * Points at the OpcoesInspecaoVeicular row that owns this pairing. OpcoesInspecaoVeicular maps
     * no collection back to these rows, so they are reached by querying on
     * ID_OPCOES_INSPECAO_VEICULAR.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_OPCOES_INSPECAO_VEICULAR")
    public OpcoesInspecaoVeicular getOpcoesVeicular() {
        return opcoesVeicular;
    }

    public void setOpcoesVeicular(OpcoesInspecaoVeicular opcoesVeicular) {
        this.opcoesVeicular = opcoesVeicular;
    }

    /**
     * The numbering control chosen for this inspection type. It is lazy, so it is read from the
     * database only when first accessed.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONTROLE_NUMERACAO_INSP")
    public ControleNumeracaoInsp getControleNumeracao() {
        return controleNumeracao;
    }

    public void setControleNumeracao(ControleNumeracaoInsp controleNumeracao) {
        this.controleNumeracao = controleNumeracao;
    }
}
