/*
 * Maps table SUB_ESPECIE as a JPA entity with a generated key and a name, and it defines equality
 * by that key once one is set.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SUB_ESPECIE")
public class SubEspecie {

    private Long identificador;
    private String nome;

    @Id
    @GeneratedValue
    @Column(name = "ID_SUB_ESPECIE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "NOME")
    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    /**
     * Unsaved instances (null id) equal only themselves; saved ones compare ids, so two copies
     * with id 5 are equal. It reads the other id through the getter so a lazy proxy answers
     * without loading.
     */
    @Override
    public boolean equals(Object o) {
        if (identificador == null || !(o instanceof SubEspecie)) {
            return this == o;
        }
        return identificador.equals(((SubEspecie) o).getIdentificador());
    }

    /**
     * The hash moves from the identity hash to the id's hash once an id is set, so put new
     * instances in hash sets only after persisting them.
     */
    @Override
    public int hashCode() {
        return identificador == null ? super.hashCode() : identificador.hashCode();
    }
}
