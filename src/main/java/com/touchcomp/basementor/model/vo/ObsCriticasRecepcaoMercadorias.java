/*
 * Maps OBS_CRITICAS_RECEPCAO_MERCADORI as an entity exposing only a generated key. Both the table
 * and key column names are shortened to 31 characters.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "OBS_CRITICAS_RECEPCAO_MERCADORI")
public class ObsCriticasRecepcaoMercadorias {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_OBS_CRITICA_RECEPCA_MERCADOR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
