/*
 * Maps table ITEM_PROC_AJUS_APURA_ICMS_DIFAL to a JPA entity whose only mapped state is a
 * generated primary key, read and written through the annotated getter and setter.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ITEM_PROC_AJUS_APURA_ICMS_DIFAL")
public class ItemProcAjusteApuracaoIcmsDifal {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITE_PROC_AJUS_APUR_ICMS_DIFA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
