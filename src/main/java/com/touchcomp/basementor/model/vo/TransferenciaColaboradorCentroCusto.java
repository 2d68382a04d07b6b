/*
 * JPA entity for TRANSFER_COLABORAD_CENTRO_CUSTO with only a generated key. The key column is
 * ID_TRANSFE_COLABOR_CENTRO_CUSTO, which is abbreviated differently from the table name.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "TRANSFER_COLABORAD_CENTRO_CUSTO")
public class TransferenciaColaboradorCentroCusto {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_TRANSFE_COLABOR_CENTRO_CUSTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
