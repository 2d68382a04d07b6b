/*
 * JPA entity for table MODALIDADE_GERACAO_GPS holding only a generated Long key. The provider
 * picks the generation strategy, since none is named.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "MODALIDADE_GERACAO_GPS")
public class ModalidadeGeracaoGps {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_MODALIDADE_GERACAO_GPS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
