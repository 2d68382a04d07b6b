/*
 * Maps table ATUALIZACA_FORMULACOES_LIN_PROD to an entity that holds only a generated key.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ATUALIZACA_FORMULACOES_LIN_PROD")
public class AtualizacaoFormulacoesLinProd {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_ATUALIZAC_FORMULACO_LIN_PROD")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
