/*
 * Maps the table REMESSA_FOLHA_FECHAMENTO_PER to a JPA entity that links a generated key to one
 * AberturaPeriodo. The AberturaPeriodo is loaded lazily and is not cascaded.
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
@Table(name = "REMESSA_FOLHA_FECHAMENTO_PER")
public class RemessaFolhaFechamentoPeriodo {

    private Long identificador;
    private AberturaPeriodo aberturaPeriodo;

    @Id
    @GeneratedValue
    @Column(name = "ID_REMESSA_FOLHA_FECHAMENTO_PER")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * With no cascade, the AberturaPeriodo must already be persisted before this entity is saved.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ABERTURA_PERIODO")
    public AberturaPeriodo getAberturaPeriodo() {
        return aberturaPeriodo;
    }

    public void setAberturaPeriodo(AberturaPeriodo aberturaPeriodo) {
        this.aberturaPeriodo = aberturaPeriodo;
    }
}
