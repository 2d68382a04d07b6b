/*
 * Entity over table TIPO_AJUSTE_ICMS_DOC_FISCAL that holds only a provider-generated Long key;
 * because the annotations sit on getIdentificador, JPA uses property access and the field is null
 * until the key is assigned.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "TIPO_AJUSTE_ICMS_DOC_FISCAL")
public class TipoAjusteICMSDocFiscal {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_TIPO_AJUSTE_ICMS_DOC_FISCAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
