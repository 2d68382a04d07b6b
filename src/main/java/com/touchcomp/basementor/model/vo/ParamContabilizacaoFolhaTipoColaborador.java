/*
 * Maps PARAM_CONTAB_FOLHA_TIPO_COLAB rows, each linking a ParametrizacaoContabilizacaoFolha to a
 * TipoColaborador; the getter annotations give property access.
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
@Table(name = "PARAM_CONTAB_FOLHA_TIPO_COLAB")
public class ParamContabilizacaoFolhaTipoColaborador {

    private Long identificador;
    private ParametrizacaoContabilizacaoFolha parametrizacaoFolha;
    private TipoColaborador tipoColaborador;

    /**
     * Generated key stored in ID_PARAM_CONTAB_FOLHA_TIPO_COL; null until persisted.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_PARAM_CONTAB_FOLHA_TIPO_COL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Shares the ID_PARAMETRIZ_CONTABILIZA_FOLHA column name with the other parametrization link
     * tables; lazy and not cascaded.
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
     * Lazy link with no cascade to TipoColaborador via ID_TIPO_COLABORADOR, so the target must be
     * persistent before this row is saved.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_COLABORADOR")
    public TipoColaborador getTipoColaborador() {
        return tipoColaborador;
    }

    public void setTipoColaborador(TipoColaborador tipoColaborador) {
        this.tipoColaborador = tipoColaborador;
    }
}
