/*
 * Maps PARAM_CONTAB_FOLHA_CENTRO_CUSTO rows, each a link row between a
 * ParametrizacaoContabilizacaoFolha and a CentroCusto; the getter annotations give property
 * access.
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
@Table(name = "PARAM_CONTAB_FOLHA_CENTRO_CUSTO")
public class ParamContabilizacaoFolhaCentroCusto {

    private Long identificador;
    private CentroCusto centroCusto;
    private ParametrizacaoContabilizacaoFolha parametrizacaoFolha;

    /**
     * Generated key stored in ID_PARA_CONTA_FOLHA_CENTR_CUSTO; null until persisted.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_PARA_CONTA_FOLHA_CENTR_CUSTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_CUSTO")
    public CentroCusto getCentroCusto() {
        return centroCusto;
    }

    public void setCentroCusto(CentroCusto centroCusto) {
        this.centroCusto = centroCusto;
    }

    /**
     * Foreign key ID_PARAMETRIZ_CONTABILIZA_FOLHA uses the same column name as
     * ParamContabilizacaoFolhaEventos, ParamContabilizacaoFolhaTipoCalculo and
     * ParamContabilizacaoFolhaTipoColaborador. The link is lazy and not cascaded, so the parent
     * must be persistent first.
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
