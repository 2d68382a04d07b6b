/*
 * Maps table CONF_VALIDACAO_PEDIDOS to an entity with a generated key and one setting,
 * nivelTitulosVencidos, stored as a Short.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CONF_VALIDACAO_PEDIDOS")
public class ConfValidacaoPedidos {

    private Long identificador;
    private Short nivelTitulosVencidos;

    @Id
    @GeneratedValue
    @Column(name = "ID_CONF_VALIDACAO_PEDIDOS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * nivelTitulosVencidos is nullable, and this class enforces no range on it. The meaning of
     * each level is decided by the code that reads it.
     */
    @Column(name = "NIVEL_TITULOS_VENCIDOS")
    public Short getNivelTitulosVencidos() {
        return nivelTitulosVencidos;
    }

    public void setNivelTitulosVencidos(Short nivelTitulosVencidos) {
        this.nivelTitulosVencidos = nivelTitulosVencidos;
    }
}
