/*
 * Maps table SITUACAO_PEDIDOS as a JPA entity with a generated key and one short value stored in
 * CANCELAR_TITULOS.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SITUACAO_PEDIDOS")
public class SituacaoPedidos {

    private Long identificador;
    private Short cancelarTitulos;

    @Id
    @GeneratedValue
    @Column(name = "ID_SITUACAO_PEDIDOS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Kept as a nullable Short rather than a boolean, so callers compare numbers; the shown code
     * assigns no meaning to particular values.
     */
    @Column(name = "CANCELAR_TITULOS")
    public Short getCancelarTitulos() {
        return cancelarTitulos;
    }

    public void setCancelarTitulos(Short cancelarTitulos) {
        this.cancelarTitulos = cancelarTitulos;
    }
}
