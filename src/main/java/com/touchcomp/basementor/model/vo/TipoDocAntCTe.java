/*
 * Maps TIPO_DOC_ANT_C_TE as a JPA entity; only its generated key is persisted.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "TIPO_DOC_ANT_C_TE")
public class TipoDocAntCTe {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_TIPO_DOC_ANT_C_TE")
    public Long getIdentificador() {
        return identificador;
    }

    /**
     * A new instance keeps a null key until the provider assigns one during persist.
     */
    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
