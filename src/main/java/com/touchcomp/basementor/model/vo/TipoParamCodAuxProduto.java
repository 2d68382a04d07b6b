package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "TIPO_PARAM_COD_AUX_PRODUTO")
public class TipoParamCodAuxProduto {

    private Long identificador;

    /**
     * Annotations on the getter mean the provider uses property access, not the field.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_TIPO_PARAM_COD_AUX_PRODUTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
