/*
 * JPA entity mapped to PARAM_AMBIE_TRABA_FUNCAO_MEDICO with only a generated key in
 * ID_PARA_AMBIE_TRABA_FUNCA_MEDIC; the key stays null on a new instance until the provider assigns
 * it at persist.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PARAM_AMBIE_TRABA_FUNCAO_MEDICO")
public class ParametrizacaoAmbienteTrabalhoFuncaoMedico {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_PARA_AMBIE_TRABA_FUNCA_MEDIC")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
