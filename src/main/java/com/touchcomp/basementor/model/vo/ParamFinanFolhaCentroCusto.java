/*
 * JPA entity mapped to PARAM_FINAN_FOLHA_CENTRO_CUSTO with only a generated key in
 * ID_PARA_FINAN_FOLHA_CENTR_CUSTO; the key stays null on a new instance until the provider assigns
 * it at persist.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PARAM_FINAN_FOLHA_CENTRO_CUSTO")
public class ParamFinanFolhaCentroCusto {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_PARA_FINAN_FOLHA_CENTR_CUSTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
