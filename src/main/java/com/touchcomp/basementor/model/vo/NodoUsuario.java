/*
 * Entity for table NODO_USUARIO pairing one Usuario with one Nodo and keeping an access count for
 * that pair under its own generated key.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "NODO_USUARIO")
public class NodoUsuario {

    private Long identificador;
    private Integer accessCount;
    private Usuario usuario;
    private Nodo nodo;

    @Id
    @GeneratedValue
    @Column(name = "ID_NODO_USUARIO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Boxed Integer that is null on a new row, so code that increments it must treat null as a
     * starting value; nothing in this class increments it.
     */
    @Column(name = "ACCESS_COUNT")
    public Integer getAccessCount() {
        return accessCount;
    }

    public void setAccessCount(Integer accessCount) {
        this.accessCount = accessCount;
    }

    /**
     * Both links are lazy and uncascaded. The Usuario and Nodo must exist before this row is
     * saved, and this mapping does not prevent two rows for the same pair.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_USUARIO")
    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NODO")
    public Nodo getNodo() {
        return nodo;
    }

    public void setNodo(Nodo nodo) {
        this.nodo = nodo;
    }
}
