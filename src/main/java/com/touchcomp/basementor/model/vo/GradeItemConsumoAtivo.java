package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "GRADE_ITEM_CONSUMO_ATIVO")
public class GradeItemConsumoAtivo {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_GRADE_ITEM_CONSUMO_ATIVO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
