package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SITUACAO_COTACAO_COMPRA_GRUPO")
public class SituacaoCotacaoCompraGrupo {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_SITUACA_COTACAO_COMPRA_GRUPO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
