/*
 * JPA entity for TRANSF_ESTOQUE_OS_LIN that maps only its generated key ID_TRANSF_ESTOQUE_OS_LIN,
 * accessed by the provider through the annotated getter.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "TRANSF_ESTOQUE_OS_LIN")
public class TransfEstoqueOSLin {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_TRANSF_ESTOQUE_OS_LIN")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
