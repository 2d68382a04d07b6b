/*
 * Maps OPCOES_PATRIM_INCIDE_ICMS_TOTAL to an entity with only a generated Long key. The table and
 * column names are shortened forms and must be used exactly as written here.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "OPCOES_PATRIM_INCIDE_ICMS_TOTAL")
public class OpcoesPatrimonioIncidenciaIcmsTotal {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_OPCOE_PATRI_INCID_ICMS_TOTAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
