/*
 * JPA entity for the table ITEM_PACKING_EMBALAG_PRODUCA_OS that carries only a generated key in
 * ID_ITEM_PACKIN_EMBALA_PRODUC_OS. Both abbreviated names are used verbatim, so they have to match
 * the database exactly.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ITEM_PACKING_EMBALAG_PRODUCA_OS")
public class ItemPackingEmbalagemProducaoOS {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_PACKIN_EMBALA_PRODUC_OS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
