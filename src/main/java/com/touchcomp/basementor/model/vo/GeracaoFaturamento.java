/*
 * Maps the GERACAO_FATURAMENTO table as a JPA entity holding only its generated key.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "GERACAO_FATURAMENTO")
public class GeracaoFaturamento {

    private Long identificador;

    /**
     * Mapping sits on the getter, so property access applies to this entity's state.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_GERACAO_FATURAMENTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
