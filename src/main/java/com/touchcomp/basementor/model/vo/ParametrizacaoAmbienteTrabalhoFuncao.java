/*
 * JPA entity mapped to PARAMET_AMBIENT_TRABALHO_FUNCAO with only a generated key in
 * ID_PARAME_AMBIEN_TRABALH_FUNCAO; the key stays null on a new instance until the provider assigns
 * it at persist.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PARAMET_AMBIENT_TRABALHO_FUNCAO")
public class ParametrizacaoAmbienteTrabalhoFuncao {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_PARAME_AMBIEN_TRABALH_FUNCAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
