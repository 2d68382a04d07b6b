/*
 * Maps ESPECIE, a named record with a generated id whose equality follows that id once it is
 * assigned.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ESPECIE")
public class Especie {

    private Long identificador;
    private String nome;

    @Id
    @GeneratedValue
    @Column(name = "ID_ESPECIE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "NOME", length = 100)
    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    /**
     * With no id yet, an instance equals only itself. Afterwards, two Especie objects with id 7
     * are equal. A saved id 7 and an unsaved one are not equal, since 7.equals(null) is false. The
     * other side is read through its getter, so a lazy-loading proxy subclass reports its id.
     */
    @Override
    public boolean equals(Object o) {
        if (identificador == null || !(o instanceof Especie)) {
            return this == o;
        }
        return identificador.equals(((Especie) o).getIdentificador());
    }

    /**
     * Uses the identity hash while the id is null, so the hash changes when the id is assigned;
     * keep instances out of hash-based collections until then.
     */
    @Override
    public int hashCode() {
        return identificador == null ? super.hashCode() : identificador.hashCode();
    }
}
