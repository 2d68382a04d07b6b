/*
 * Maps table ATUALIZACAO_VT_SINDICATO to an entity whose only mapped state is its generated key.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ATUALIZACAO_VT_SINDICATO")
public class AtualizacaoVTSindicato {

    private Long identificador;

    /**
     * Annotating the getter rather than the field makes the provider use these accessors for the
     * id.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_ATUALIZACAO_VT_SINDICATO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
