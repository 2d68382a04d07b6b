package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "LOG_ATUALIZACAO_VERSAO_CLI")
public class LogAtualizacaoVersaoCli {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_LOG_ATUALIZACAO_VERSAO_CLI")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
