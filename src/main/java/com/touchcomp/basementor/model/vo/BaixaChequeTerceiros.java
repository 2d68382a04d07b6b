/*
 * Maps table BAIXA_CHEQUE_TERCEIROS to an entity with only its generated primary key.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "BAIXA_CHEQUE_TERCEIROS")
public class BaixaChequeTerceiros {

    private Long identificador;

    /**
     * Property access goes through this annotated getter, and ID_BAIXA_CHEQUE_TERCEIROS stays null
     * until persist or flush.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_BAIXA_CHEQUE_TERCEIROS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
