package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PARAM_CTB_MOD_FISCAL_SUB_ESPECI")
public class ParamCtbModFiscalSubEspecie {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_PARA_CTB_MOD_FISCA_SUB_ESPEC")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
