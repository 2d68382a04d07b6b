/*
 * Maps table CONF_MODELO_FICHA_TECNIC_PRODUT to an entity holding only a generated key in
 * ID_CONF_MODEL_FICHA_TECNI_PRODU. The abbreviated names must match the schema exactly.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CONF_MODELO_FICHA_TECNIC_PRODUT")
public class ConfModeloFichaTecnicaProduto {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_CONF_MODEL_FICHA_TECNI_PRODU")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
