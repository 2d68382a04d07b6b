/*
 * JPA entity for ITEM_OUTROS_TITULOS_FOLHA that pairs a lazily loaded Titulo with a Short type
 * code under a generated identifier.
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
@Table(name = "ITEM_OUTROS_TITULOS_FOLHA")
public class ItemOutrosTitulosFolha {

    private Long identificador;
    private Titulo titulo;
    private Short tipoTituloFolha;

    /**
     * JPA needs a no-argument constructor to instantiate entities. Declaring the two-argument
     * constructor removes the implicit default, so this one has to be written out.
     */
    public ItemOutrosTitulosFolha() {
    }

    /**
     * Leaves identificador null so the provider assigns the key on persist. Both arguments are
     * stored as given, null included, and no value range is checked for tipoTituloFolha.
     */
    public ItemOutrosTitulosFolha(Titulo titulo, Short tipoTituloFolha) {
        this.titulo = titulo;
        this.tipoTituloFolha = tipoTituloFolha;
    }

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_OUTROS_TITULOS_FOLHA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TITULO")
    public Titulo getTitulo() {
        return titulo;
    }

    public void setTitulo(Titulo titulo) {
        this.titulo = titulo;
    }

    @Column(name = "TIPO_TITULO_FOLHA")
    public Short getTipoTituloFolha() {
        return tipoTituloFolha;
    }

    public void setTipoTituloFolha(Short tipoTituloFolha) {
        this.tipoTituloFolha = tipoTituloFolha;
    }
}
