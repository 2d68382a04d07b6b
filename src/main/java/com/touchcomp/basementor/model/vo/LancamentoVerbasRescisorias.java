package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "LANCAMENTO_VERBAS_RESCISORIAS")
public class LancamentoVerbasRescisorias {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_LANCAMENTO_VERBAS_RESCISORIA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
