/*
 * Maps table AVALIADOR_EXPRESSOES to a parent entity that owns a list of AvaliadorExpFormulas and
 * compares instances by database key once one exists.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;

@Entity
@Table(name = "AVALIADOR_EXPRESSOES")
public class AvaliadorExpressoes {

    private Long identificador;
    private List<AvaliadorExpFormulas> formulas = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_AVALIADOR_EXPRESSOES")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Inverse side of AvaliadorExpFormulas.avaliadorExpressoes, loaded in ascending id order.
     * Cascade ALL saves and deletes children with the parent, and removing a child from the list
     * deletes its row.
     */
    @OneToMany(mappedBy = "avaliadorExpressoes", cascade = CascadeType.ALL, orphanRemoval = true)
    @OrderBy("identificador")
    public List<AvaliadorExpFormulas> getFormulas() {
        return formulas;
    }

    public void setFormulas(List<AvaliadorExpFormulas> formulas) {
        this.formulas = formulas;
    }

    @Override
    public boolean equals(Object o) {
        // An unsaved instance or a non-matching type falls back to identity, so two new objects
        // are unequal, while two loaded copies with id 7 are equal.
        if (identificador == null || !(o instanceof AvaliadorExpressoes)) {
            return this == o;
        }
        return identificador.equals(((AvaliadorExpressoes) o).getIdentificador());
    }

    @Override
    public int hashCode() {
        // Matches equals by using the id's hash once an id exists and the identity hash before
        // that.
        return identificador == null ? super.hashCode() : identificador.hashCode();
    }
}
