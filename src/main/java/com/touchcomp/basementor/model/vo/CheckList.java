/*
 * Maps CHECK_LIST to a JPA entity with a generated key and one lazily loaded many-to-one reference
 * to Usuario. CheckListItem rows point at it through ID_CHECK_LIST.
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
@Table(name = "CHECK_LIST")
public class CheckList {

    private Long identificador;
    private Usuario usuario;

    @Id
    @GeneratedValue
    @Column(name = "ID_CHECK_LIST")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazy fetch means the Usuario may be a proxy, readable only while its persistence context is
     * open.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_USUARIO")
    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }
}
