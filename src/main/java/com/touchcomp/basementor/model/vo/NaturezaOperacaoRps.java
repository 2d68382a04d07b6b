/*
 * Entity for table NATUREZA_OPERACAO_RPS that maps only a generated key.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "NATUREZA_OPERACAO_RPS")
public class NaturezaOperacaoRps {

    private Long identificador;

    /**
     * The key stays null until persist, so code comparing new instances by identificador sees null
     * on both sides.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_NATUREZA_OPERACAO_RPS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
