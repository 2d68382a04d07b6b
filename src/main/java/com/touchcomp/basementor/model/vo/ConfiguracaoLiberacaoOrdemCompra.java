package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CONFIGUR_LIBERACAO_ORDEM_COMPRA")
public class ConfiguracaoLiberacaoOrdemCompra {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_CONFIGU_LIBERAC_ORDEM_COMPRA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
