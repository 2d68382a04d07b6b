/*
 * Maps table SPED_FISCAL_TIPO_CONHEC_EMBARQU as a JPA entity with only a generated key; the table
 * and key column names are shortened forms and must match the schema exactly.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SPED_FISCAL_TIPO_CONHEC_EMBARQU")
public class SpedFiscalTipoConhecimentoEmbarque {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_SPED_FISCA_TIPO_CONHE_EMBARQ")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
