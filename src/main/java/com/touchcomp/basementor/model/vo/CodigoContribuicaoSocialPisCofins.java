/*
 * Maps CODIGO_CONTRI_SOCIAL_PIS_COFINS to an entity whose only state is a generated key.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CODIGO_CONTRI_SOCIAL_PIS_COFINS")
public class CodigoContribuicaoSocialPisCofins {

    private Long identificador;

    /**
     * Each word of the key column name is shortened, so native queries must use it exactly; the
     * key is null until saved.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_CODIG_CONTR_SOCIA_PIS_COFINS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
