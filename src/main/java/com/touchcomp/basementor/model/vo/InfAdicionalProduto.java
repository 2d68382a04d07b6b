/*
 * Maps INF_ADICIONAL_PRODUTO to an entity with just a generated key. JPA reads and writes it
 * through property access on the annotated getter.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "INF_ADICIONAL_PRODUTO")
public class InfAdicionalProduto {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_INF_ADICIONAL_PRODUTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
