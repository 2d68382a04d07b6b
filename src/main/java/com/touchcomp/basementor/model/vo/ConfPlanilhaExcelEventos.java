/*
 * Maps table CONF_PLANILHA_EXCEL_EVENTOS to an entity whose only state is a generated Long key
 * stored in ID_CONF_PLANILHA_EXCEL_EVENTOS.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CONF_PLANILHA_EXCEL_EVENTOS")
public class ConfPlanilhaExcelEventos {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_CONF_PLANILHA_EXCEL_EVENTOS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
