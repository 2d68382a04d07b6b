package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CODIGO_RECEITA_OBRIGACAO_FISCAL")
public class CodigoReceitaObrigacaoFiscal {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_CODIGO_RECEIT_OBRIGAC_FISCAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
