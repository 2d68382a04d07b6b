/*
 * Maps the table REGIME_ESPECIAL_TRIBUTACAO_RPS to a JPA entity that holds only a generated key in
 * the column ID_REGIME_ESP_TRIBUTACAO_RPS.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "REGIME_ESPECIAL_TRIBUTACAO_RPS")
public class RegimeEspecialTributacaoRPS {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_REGIME_ESP_TRIBUTACAO_RPS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
