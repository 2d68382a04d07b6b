package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PARAM_COD_AUX_PRODUTO")
public class ParamCodAuxProduto {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_PARAM_COD_AUX_PRODUTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
