/*
 * JPA entity mapped to PARA_AMBI_TRABA_FUNCA_FAT_RISCO with only a generated key in
 * ID_PARA_AMBI_TRAB_FUNC_FAT_RISC; the key stays null on a new instance until the provider assigns
 * it at persist.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PARA_AMBI_TRABA_FUNCA_FAT_RISCO")
public class ParametrizacaoAmbienteTrabalhoFuncaoFatRisco {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_PARA_AMBI_TRAB_FUNC_FAT_RISC")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
