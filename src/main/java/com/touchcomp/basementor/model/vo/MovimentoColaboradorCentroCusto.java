/*
 * Maps MOVIMENT_COLABORAD_CENTRO_CUSTO rows to an entity that holds only a generated key. It
 * differs from MovimentoCentroCustoColaborador only in its table and key column names.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "MOVIMENT_COLABORAD_CENTRO_CUSTO")
public class MovimentoColaboradorCentroCusto {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_MOVIMEN_COLABOR_CENTRO_CUSTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
