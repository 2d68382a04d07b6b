/*
 * Maps OPCOES_PATRIM_INCIDEN_ICMS_TRIB to an entity with only a generated Long key. As in the
 * sibling ICMS total entity, the abbreviated names must match the schema exactly.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "OPCOES_PATRIM_INCIDEN_ICMS_TRIB")
public class OpcoesPatrimonioIncidenciaIcmsTrib {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_OPCOE_PATRI_INCIDE_ICMS_TRIB")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
