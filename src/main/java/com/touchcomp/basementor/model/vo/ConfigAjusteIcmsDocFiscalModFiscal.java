/*
 * Maps the abbreviated table CON_AJUS_ICMS_DOC_FISC_MOD_FISC to an entity holding only a generated
 * key, ID_CON_AJU_ICM_DOC_FIS_MOD_FISC. Its names differ from the class name.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CON_AJUS_ICMS_DOC_FISC_MOD_FISC")
public class ConfigAjusteIcmsDocFiscalModFiscal {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_CON_AJU_ICM_DOC_FIS_MOD_FISC")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
