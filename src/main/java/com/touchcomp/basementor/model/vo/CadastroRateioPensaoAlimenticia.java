/*
 * Maps a CADASTRO_RATEIO_PENSAO_ALIMENTI row that holds only its generated key,
 * ID_CADAST_RATEIO_PENSAO_ALIMENT. JPA accesses the key through the getter and setter.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CADASTRO_RATEIO_PENSAO_ALIMENTI")
public class CadastroRateioPensaoAlimenticia {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_CADAST_RATEIO_PENSAO_ALIMENT")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
