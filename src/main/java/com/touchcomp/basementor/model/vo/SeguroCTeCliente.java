/*
 * Maps a record that groups a list of Cliente entities through the join table
 * SEGURO_CTE_CLIENTE_CLIENTE. The record itself has only its generated key.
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
@Table(name = "SEGURO_C_TE_CLIENTE")
public class SeguroCTeCliente {

    private Long identificador;
    /**
     * Starts as an empty list, so a new instance returns a non-null list unless setClientes is
     * given null.
     */
    private List<Cliente> clientes = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_SEGURO_C_TE_CLIENTE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * No cascade is set, so each Cliente must already be persisted or managed before this is
     * saved. Removing a Cliente from the list deletes only its join row, not the Cliente.
     */
    @ManyToMany
    @JoinTable(name = "SEGURO_CTE_CLIENTE_CLIENTE",
            joinColumns = @JoinColumn(name = "ID_SEGURO_C_TE_CLIENTE"),
            inverseJoinColumns = @JoinColumn(name = "ID_CLIENTE"))
    public List<Cliente> getClientes() {
        return clientes;
    }

    public void setClientes(List<Cliente> clientes) {
        this.clientes = clientes;
    }
}
