/*
 * Maps a GRUPO_CIDADES group that owns a list of GrupoCidadesCidade entries. Every persistence
 * operation cascades to the entries, so saving or deleting the group saves or deletes them too.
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
@Table(name = "GRUPO_CIDADES")
public class GrupoCidades {

    private Long identificador;
    private List<GrupoCidadesCidade> cidades = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_GRUPO_CIDADES")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The entries' grupoCidades property owns the foreign key, so an added entry must point back
     * to this group. Removing one from the list deletes its row.
     */
    @OneToMany(mappedBy = "grupoCidades", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<GrupoCidadesCidade> getCidades() {
        return cidades;
    }

    public void setCidades(List<GrupoCidadesCidade> cidades) {
        this.cidades = cidades;
    }
}
