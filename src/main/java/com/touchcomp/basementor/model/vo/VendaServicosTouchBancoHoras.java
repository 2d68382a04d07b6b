/*
 * Maps its table to a generated key only. The table name is singular while the class name is
 * plural, and the id column name is abbreviated, so both must stay as declared to match the
 * schema.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "VENDA_SERVICO_TOUCH_BANCO_HORAS")
public class VendaServicosTouchBancoHoras {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_VEND_SERVI_TOUCH_BANCO_HORAS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
