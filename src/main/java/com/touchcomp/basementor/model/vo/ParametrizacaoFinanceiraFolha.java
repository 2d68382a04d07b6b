/*
 * Maps one row of PARAMETRIZACAO_FINANCEIRA_FOLHA that combines a TipoCalculo, a TipoColaborador
 * and a CentroCusto. Each is a lazily loaded many-to-one reference with its own foreign key
 * column. There are no child collections and no cascade, so each referenced entity must already be
 * persisted or managed before this row is saved.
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
@Table(name = "PARAMETRIZACAO_FINANCEIRA_FOLHA")
public class ParametrizacaoFinanceiraFolha {

    private Long identificador;
    private TipoCalculo tipoCalculo;
    private TipoColaborador tipoColaborador;
    private CentroCusto centroCusto;

    @Id
    @GeneratedValue
    @Column(name = "ID_PARAMETRIZA_FINANCEIRA_FOLHA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * No optional flag is given, so JPA's default lets this column be null, and the same holds for
     * the other two references.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_CALCULO")
    public TipoCalculo getTipoCalculo() {
        return tipoCalculo;
    }

    public void setTipoCalculo(TipoCalculo tipoCalculo) {
        this.tipoCalculo = tipoCalculo;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_COLABORADOR")
    public TipoColaborador getTipoColaborador() {
        return tipoColaborador;
    }

    public void setTipoColaborador(TipoColaborador tipoColaborador) {
        this.tipoColaborador = tipoColaborador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_CUSTO")
    public CentroCusto getCentroCusto() {
        return centroCusto;
    }

    public void setCentroCusto(CentroCusto centroCusto) {
        this.centroCusto = centroCusto;
    }
}
