/*
 * Maps table CONF_CONEXAO_MANIFESTO_CTE_UF to an entity that groups a set of UnidadeFederativa
 * records under one generated key. The membership is stored in join table
 * CONF_CONEXAO_MANIF_CTE_ESTADOS.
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
@Table(name = "CONF_CONEXAO_MANIFESTO_CTE_UF")
public class ConfConexaoManifestoCteUF {

    private Long identificador;
    private List<UnidadeFederativa> unidadesFederativas = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_CONF_CONEXAO_MANIFEST_CTE_UF")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Without cascade, saving this entity inserts and deletes only join-table rows, never
     * UnidadeFederativa rows, and each listed state must already be persistent. ManyToMany
     * defaults to LAZY fetching, so the list loads on first access.
     */
    @ManyToMany
    @JoinTable(name = "CONF_CONEXAO_MANIF_CTE_ESTADOS",
            joinColumns = @JoinColumn(name = "ID_CONF_CONEXAO_MANIFEST_CTE_UF"),
            inverseJoinColumns = @JoinColumn(name = "ID_UNIDADE_FEDERATIVA"))
    public List<UnidadeFederativa> getUnidadesFederativas() {
        return unidadesFederativas;
    }

    public void setUnidadesFederativas(List<UnidadeFederativa> unidadesFederativas) {
        this.unidadesFederativas = unidadesFederativas;
    }
}
