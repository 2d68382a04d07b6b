/*
 * Maps a group that links to many SituacaoPedidos through the join table
 * GRUPO_DE_SITUACOES_SIT_PED, with a provider-generated Long key.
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
@Table(name = "GRUPO_DE_SITUACOES")
public class GrupoDeSituacoes {

    private Long identificador;
    private List<SituacaoPedidos> situacoesPedidos = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_GRUPO_DE_SITUACOES")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This side owns the join table, so adding or removing here inserts or deletes only link rows.
     * With no cascade, the situations themselves must already be persisted, and they are not
     * deleted with the group.
     */
    @ManyToMany
    @JoinTable(name = "GRUPO_DE_SITUACOES_SIT_PED",
            joinColumns = @JoinColumn(name = "ID_GRUPO_DE_SITUACOES"),
            inverseJoinColumns = @JoinColumn(name = "ID_SITUACAO_PEDIDOS"))
    public List<SituacaoPedidos> getSituacoesPedidos() {
        return situacoesPedidos;
    }

    public void setSituacoesPedidos(List<SituacaoPedidos> situacoesPedidos) {
        this.situacoesPedidos = situacoesPedidos;
    }
}
