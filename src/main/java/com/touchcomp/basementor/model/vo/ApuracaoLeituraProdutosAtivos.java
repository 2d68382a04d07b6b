package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "APURACA_LEITURA_PRODUTOS_ATIVOS")
public class ApuracaoLeituraProdutosAtivos {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_APURAC_LEITUR_PRODUTO_ATIVOS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
