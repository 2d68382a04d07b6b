/*
 * Maps table CONFIG_LOG_USUARIOS to an entity holding three Short switches for logging inserts,
 * edits and deletes, together with a list of ConfigLogUsuariosClasses entries. The entries share
 * this record's lifecycle: they are saved and deleted with it, and removing one from the list
 * deletes its row.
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
import javax.persistence.Table;

@Entity
@Table(name = "CONFIG_LOG_USUARIOS")
public class ConfigLogUsuarios {

    private Long identificador;
    /**
     * Each switch is a nullable Short with no value range enforced in this class.
     */
    private Short gerarLogInsert;
    private Short gerarLogEditar;
    private Short gerarLogDelete;
    /**
     * Starts empty, so entries can be added to a new configuration without a null check.
     */
    private List<ConfigLogUsuariosClasses> confLogClasses = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_CONFIG_LOG_USUARIOS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "GERAR_LOG_INSERT")
    public Short getGerarLogInsert() {
        return gerarLogInsert;
    }

    public void setGerarLogInsert(Short gerarLogInsert) {
        this.gerarLogInsert = gerarLogInsert;
    }

    @Column(name = "GERAR_LOG_EDITAR")
    public Short getGerarLogEditar() {
        return gerarLogEditar;
    }

    public void setGerarLogEditar(Short gerarLogEditar) {
        this.gerarLogEditar = gerarLogEditar;
    }

    @Column(name = "GERAR_LOG_DELETE")
    public Short getGerarLogDelete() {
        return gerarLogDelete;
    }

    public void setGerarLogDelete(Short gerarLogDelete) {
        this.gerarLogDelete = gerarLogDelete;
    }

    /**
     * Each ConfigLogUsuariosClasses owns the foreign key through its configLogUsuarios property
     * and must reference this record before saving. With orphanRemoval, an entry dropped from this
     * list is deleted at flush.
     */
    @OneToMany(mappedBy = "configLogUsuarios", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ConfigLogUsuariosClasses> getConfLogClasses() {
        return confLogClasses;
    }

    public void setConfLogClasses(List<ConfigLogUsuariosClasses> confLogClasses) {
        this.confLogClasses = confLogClasses;
    }
}
