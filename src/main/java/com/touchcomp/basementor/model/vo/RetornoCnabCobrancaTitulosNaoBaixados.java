package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "RETO_CNAB_COBRA_TITUL_NAO_BAIXA")
public class RetornoCnabCobrancaTitulosNaoBaixados {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_RETO_CNAB_COBR_TITU_NAO_BAIX")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
