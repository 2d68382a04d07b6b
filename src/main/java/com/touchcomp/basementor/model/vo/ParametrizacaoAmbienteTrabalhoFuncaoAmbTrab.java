/*
 * JPA entity mapped to PARA_AMBIE_TRABA_FUNCA_AMB_TRAB with only a generated key in
 * ID_PARA_AMBI_TRAB_FUNC_AMB_TRAB; the key stays null on a new instance until the provider assigns
 * it at persist.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PARA_AMBIE_TRABA_FUNCA_AMB_TRAB")
public class ParametrizacaoAmbienteTrabalhoFuncaoAmbTrab {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_PARA_AMBI_TRAB_FUNC_AMB_TRAB")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
