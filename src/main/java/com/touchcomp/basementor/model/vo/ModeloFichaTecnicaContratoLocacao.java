/*
 * JPA entity for table MODEL_FICHA_TECNI_CONTRA_LOCACA holding only a generated Long key. The
 * table and key column names are spelled as mapped and must match the schema exactly.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "MODEL_FICHA_TECNI_CONTRA_LOCACA")
public class ModeloFichaTecnicaContratoLocacao {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_MODE_FICHA_TECNI_CONTR_LOCAC")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
