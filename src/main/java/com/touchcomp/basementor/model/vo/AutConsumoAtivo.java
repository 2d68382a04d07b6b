/*
 * Maps table AUT_CONSUMO_ATIVO to an entity with a generated key and a numeric NR_DOC_ORIGEM
 * value.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "AUT_CONSUMO_ATIVO")
public class AutConsumoAtivo {

    private Long identificador;
    private Long nrDocOrigem;

    @Id
    @GeneratedValue
    @Column(name = "ID_AUT_CONSUMO_ATIVO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * A plain Long column, not an association, so the mapping implies no foreign key or lookup,
     * and the value may be null.
     */
    @Column(name = "NR_DOC_ORIGEM")
    public Long getNrDocOrigem() {
        return nrDocOrigem;
    }

    public void setNrDocOrigem(Long nrDocOrigem) {
        this.nrDocOrigem = nrDocOrigem;
    }
}
