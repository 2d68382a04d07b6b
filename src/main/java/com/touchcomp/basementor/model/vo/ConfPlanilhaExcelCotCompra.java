/*
 * Maps table CONF_PLANILHA_EXCEL_COT_COMPRA to an entity holding only a generated key in the
 * shortened column ID_CONF_PLANIL_EXCEL_COT_COMPRA.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CONF_PLANILHA_EXCEL_COT_COMPRA")
public class ConfPlanilhaExcelCotCompra {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_CONF_PLANIL_EXCEL_COT_COMPRA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
