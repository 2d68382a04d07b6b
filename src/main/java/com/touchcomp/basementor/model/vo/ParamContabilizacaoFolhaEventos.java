/*
 * Maps PARAM_CONTABILIZA_FOLHA_EVENTOS rows, each linking a ParametrizacaoContabilizacaoFolha to a
 * TipoCalculoEvento; the getter annotations give property access.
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
@Table(name = "PARAM_CONTABILIZA_FOLHA_EVENTOS")
public class ParamContabilizacaoFolhaEventos {

    private Long identificador;
    private TipoCalculoEvento tipoCalculo;
    private ParametrizacaoContabilizacaoFolha parametrizacaoFolha;

    @Id
    @GeneratedValue
    @Column(name = "ID_PARAM_CONTABIL_FOLHA_EVENTOS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The property is named tipoCalculo but holds a TipoCalculoEvento via ID_TIPO_CALCULO_EVENTO,
     * unlike ParamContabilizacaoFolhaTipoCalculo, whose tipoCalculo is a TipoCalculo. Queries
     * reach it by the property name tipoCalculo.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_CALCULO_EVENTO")
    public TipoCalculoEvento getTipoCalculo() {
        return tipoCalculo;
    }

    public void setTipoCalculo(TipoCalculoEvento tipoCalculo) {
        this.tipoCalculo = tipoCalculo;
    }

    /**
     * Lazy link with no cascade, so the parent parametrization must be persistent before this row
     * is saved.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PARAMETRIZ_CONTABILIZA_FOLHA")
    public ParametrizacaoContabilizacaoFolha getParametrizacaoFolha() {
        return parametrizacaoFolha;
    }

    public void setParametrizacaoFolha(ParametrizacaoContabilizacaoFolha parametrizacaoFolha) {
        this.parametrizacaoFolha = parametrizacaoFolha;
    }
}
