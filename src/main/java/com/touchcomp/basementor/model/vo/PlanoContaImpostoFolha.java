/*
 * Maps one row of PLANO_CONTA_IMPOSTO_FOLHA to a JPA entity that links a CentroCusto and a
 * TipoCalculo with a numeric tipoImposto code. The annotations sit on the getters, so JPA reads
 * and writes every column through the getter and setter pairs, not the fields.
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
@Table(name = "PLANO_CONTA_IMPOSTO_FOLHA")
public class PlanoContaImpostoFolha {

    private Long identificador;
    private CentroCusto centroCusto;
    private TipoCalculo tipoCalculo;
    private Short tipoImposto;

    @Id
    @GeneratedValue
    @Column(name = "ID_PLANO_CONTA_IMPOSTO_FOLHA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Both links are lazy many-to-one joins, so many rows may share one CentroCusto or
     * TipoCalculo. Each is loaded on first access, and reading it after the persistence context
     * has closed can fail.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_CUSTO")
    public CentroCusto getCentroCusto() {
        return centroCusto;
    }

    public void setCentroCusto(CentroCusto centroCusto) {
        this.centroCusto = centroCusto;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_CALCULO")
    public TipoCalculo getTipoCalculo() {
        return tipoCalculo;
    }

    public void setTipoCalculo(TipoCalculo tipoCalculo) {
        this.tipoCalculo = tipoCalculo;
    }

    /**
     * Held in a Short wrapper, so a row with no value reads back as null rather than 0.
     */
    @Column(name = "TIPO_IMPOSTO")
    public Short getTipoImposto() {
        return tipoImposto;
    }

    public void setTipoImposto(Short tipoImposto) {
        this.tipoImposto = tipoImposto;
    }
}
