/*
 * Maps a row of ITEM_LIBERACAO_TITULOS to a JPA entity that joins one LiberacaoTitulos to one
 * Titulo under a generated key, so a LiberacaoTitulos can reach many Titulo rows through several
 * items.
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
@Table(name = "ITEM_LIBERACAO_TITULOS")
public class ItemLiberacaoTitulos {

    private Long identificador;
    private LiberacaoTitulos liberacaoTitulos;
    private Titulo titulo;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_LIBERACAO_TITULOS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_LIBERACAO_TITULOS")
    public LiberacaoTitulos getLiberacaoTitulos() {
        return liberacaoTitulos;
    }

    public void setLiberacaoTitulos(LiberacaoTitulos liberacaoTitulos) {
        this.liberacaoTitulos = liberacaoTitulos;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TITULO")
    public Titulo getTitulo() {
        return titulo;
    }

    public void setTitulo(Titulo titulo) {
        this.titulo = titulo;
    }
}
