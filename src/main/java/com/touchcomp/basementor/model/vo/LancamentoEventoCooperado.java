package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "LANCAMENTO_EVENTO_COOPERADO")
public class LancamentoEventoCooperado {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_LANCAMENTO_EVENTO_COOPERADO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
