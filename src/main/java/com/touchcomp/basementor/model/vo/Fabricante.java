/*
 * Maps a manufacturer row and its many-to-many list of suppliers, which JPA stores in the join
 * table FABRICANTE_FORNECEDOR.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

@Entity
@Table(name = "FABRICANTE")
public class Fabricante {

    private Long identificador;
    /**
     * Starts as an empty list so a new instance can take suppliers at once; the setter can still
     * replace it with null.
     */
    private List<Fornecedor> fornecedores = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_FABRICANTE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This side owns the association, so adding or removing suppliers in this list is what writes
     * or deletes rows in the join table.
     */
    @ManyToMany
    @JoinTable(name = "FABRICANTE_FORNECEDOR",
            joinColumns = @JoinColumn(name = "ID_FABRICANTE"),
            inverseJoinColumns = @JoinColumn(name = "ID_FORNECEDOR"))
    public List<Fornecedor> getFornecedores() {
        return fornecedores;
    }

    public void setFornecedores(List<Fornecedor> fornecedores) {
        this.fornecedores = fornecedores;
    }
}
