/*
 * JPA entity for table MODELO_CHECK_LIST_ITEM_OPCAO holding only a generated Long key. The
 * provider picks the generation strategy, since none is named.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "MODELO_CHECK_LIST_ITEM_OPCAO")
public class ModeloCheckListItemOpcao {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_MODELO_CHECK_LIST_ITEM_OPCAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
