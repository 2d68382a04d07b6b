/*
 * Maps DE_PARA_NATUREZA_OP_PC, holding only a generated key and a grupoConta string; no relation
 * to other entities is mapped here.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "DE_PARA_NATUREZA_OP_PC")
public class DeParaNaturezaOpPC {

    private Long identificador;
    private String grupoConta;

    @Id
    @GeneratedValue
    @Column(name = "ID_DE_PARA_NATUREZA_OP_PC")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Up to 20 characters in generated DDL; the setter enforces nothing.
     */
    @Column(name = "GRUPO_CONTA", length = 20)
    public String getGrupoConta() {
        return grupoConta;
    }

    public void setGrupoConta(String grupoConta) {
        this.grupoConta = grupoConta;
    }
}
