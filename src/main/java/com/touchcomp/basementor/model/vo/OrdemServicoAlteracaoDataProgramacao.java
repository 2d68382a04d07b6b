package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ORDEM_SERVICO_ALTERACAO_DATA_PR")
public class OrdemServicoAlteracaoDataProgramacao {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_ORDEM_SERVICO_ALTERACAO_DATA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
