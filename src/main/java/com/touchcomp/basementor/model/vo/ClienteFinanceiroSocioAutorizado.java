/*
 * Maps CLIENTE_FINANCEI_SOCIO_AUTORIZA to an entity whose only state is its generated primary key.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CLIENTE_FINANCEI_SOCIO_AUTORIZA")
public class ClienteFinanceiroSocioAutorizado {

    private Long identificador;

    /**
     * The key column name is spelled differently from the table name, so native SQL must use it as
     * written.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_CLIENT_FINANCE_SOCIO_AUTORIZ")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
