/*
 * Maps PARAM_CONTAB_FOLHA_TIPO_CALCULO rows, each linking a ParametrizacaoContabilizacaoFolha to a
 * TipoCalculo; the getter annotations give property access.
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
@Table(name = "PARAM_CONTAB_FOLHA_TIPO_CALCULO")
public class ParamContabilizacaoFolhaTipoCalculo {

    private Long identificador;
    private ParametrizacaoContabilizacaoFolha parametrizacaoFolha;
    private TipoCalculo tipoCalculo;

    @Id
    @GeneratedValue
    @Column(name = "ID_PARAM_CONTAB_FOLHA_TIPO_CALC")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazy link loaded on first access. Nothing cascades, so the parent must already be persistent
     * when this row is saved.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PARAMETRIZ_CONTABILIZA_FOLHA")
    public ParametrizacaoContabilizacaoFolha getParametrizacaoFolha() {
        return parametrizacaoFolha;
    }

    public void setParametrizacaoFolha(ParametrizacaoContabilizacaoFolha parametrizacaoFolha) {
        this.parametrizacaoFolha = parametrizacaoFolha;
    }

    /**
     * Links a TipoCalculo through ID_TIPO_CALCULO. This is a different type from the same-named
     * tipoCalculo property of ParamContabilizacaoFolhaEventos.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_CALCULO")
    public TipoCalculo getTipoCalculo() {
        return tipoCalculo;
    }

    public void setTipoCalculo(TipoCalculo tipoCalculo) {
        this.tipoCalculo = tipoCalculo;
    }
}
