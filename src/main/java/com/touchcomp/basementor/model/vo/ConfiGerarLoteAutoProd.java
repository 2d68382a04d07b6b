/*
 * Maps table CONFI_GERAR_LOTE_AUTO_PROD to an entity whose only state is a generated Long key in
 * column ID_CONFI_GERAR_LOTE_AUTO_PROD.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CONFI_GERAR_LOTE_AUTO_PROD")
public class ConfiGerarLoteAutoProd {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_CONFI_GERAR_LOTE_AUTO_PROD")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
