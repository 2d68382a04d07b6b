/*
 * Maps VERSAO_MENTOR, holding a generated id and an Integer codigo.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "VERSAO_MENTOR")
public class VersaoMentor {

    private Long identificador;
    /**
     * An Integer, so codigo compares numerically, unlike the text codigo of VersaoNFe. It may be
     * null, and unboxing a null codigo into an int throws NullPointerException.
     */
    private Integer codigo;

    @Id
    @GeneratedValue
    @Column(name = "ID_VERSAO_MENTOR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "CODIGO")
    public Integer getCodigo() {
        return codigo;
    }

    public void setCodigo(Integer codigo) {
        this.codigo = codigo;
    }
}
