/*
 * Maps table ATUALIZACAO_VT_LOCAL_TRABALHO to an entity carrying only a generated primary key.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ATUALIZACAO_VT_LOCAL_TRABALHO")
public class AtualizacaoVTLocalTrabalho {

    private Long identificador;

    /**
     * The key is generated on persist or flush, so new instances report null here, and the column
     * is ID_ATUALIZACA_VT_LOCAL_TRABALHO.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_ATUALIZACA_VT_LOCAL_TRABALHO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
