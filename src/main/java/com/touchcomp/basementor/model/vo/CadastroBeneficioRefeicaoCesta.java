package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CADASTR_BENEFICI_REFEICAO_CESTA")
public class CadastroBeneficioRefeicaoCesta {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_CADAST_BENEFIC_REFEICA_CESTA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
