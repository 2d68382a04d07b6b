/*
 * Maps EVENTO_TRANSP_AGREGADO, a described entry with a Short debCred code and no links to other
 * entities.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "EVENTO_TRANSP_AGREGADO")
public class EventoTranspAgregado {

    private Long identificador;
    private String descricao;
    private Short debCred;

    @Id
    @GeneratedValue
    @Column(name = "ID_EVENTO_TRANSP_AGREGADO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * The meaning of each debCred value is not defined here; the column is read and written as a
     * raw Short that may be null.
     */
    @Column(name = "DEB_CRED")
    public Short getDebCred() {
        return debCred;
    }

    public void setDebCred(Short debCred) {
        this.debCred = debCred;
    }
}
