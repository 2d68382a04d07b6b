package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "GERAC_ORDEM_SERVIC_PLANO_MANUTE")
public class GeracaoOrdemServicoPlanoManutencao {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_GERA_ORDEM_SERVI_PLANO_MANUT")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
