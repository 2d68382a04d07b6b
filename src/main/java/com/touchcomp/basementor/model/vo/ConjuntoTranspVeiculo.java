package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CONJUNTO_TRANSP_VEICULO")
public class ConjuntoTranspVeiculo {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_CONJUNTO_TRANSP_VEICULO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
