package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "TERMINO_TRABALHADOR_SEM_VINCULO")
public class TerminoTrabalhadorSemVinculo {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_TERMINO_TRABALHA_SEM_VINCULO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
