/*
 * Maps table ITEM_SANEAMENT_DADOS_COLABORADO, where each row points to one Colaborador, carries a
 * Short liberado code and may reference a Recisao and a TerminoTrabalhadorSemVinculo. All three
 * references are lazy many-to-one foreign keys that are nullable by default, so a row may hold
 * either, both or neither of the last two.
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
@Table(name = "ITEM_SANEAMENT_DADOS_COLABORADO")
public class ItemSaneamentoDadosColaborador {

    private Long identificador;
    private Colaborador colaborador;
    private Short liberado;
    private Recisao recisao;
    private TerminoTrabalhadorSemVinculo termino;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_SANEAMEN_DADOS_COLABORA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COLABORADOR")
    public Colaborador getColaborador() {
        return colaborador;
    }

    public void setColaborador(Colaborador colaborador) {
        this.colaborador = colaborador;
    }

    /**
     * Stored as a Short, not a boolean; the mapping accepts any value and null.
     */
    @Column(name = "LIBERADO")
    public Short getLiberado() {
        return liberado;
    }

    public void setLiberado(Short liberado) {
        this.liberado = liberado;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_RECISAO")
    public Recisao getRecisao() {
        return recisao;
    }

    public void setRecisao(Recisao recisao) {
        this.recisao = recisao;
    }

    /**
     * Column ID_TERMINO holds the TerminoTrabalhadorSemVinculo key; being lazy, the referenced row
     * loads only on first access.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TERMINO")
    public TerminoTrabalhadorSemVinculo getTermino() {
        return termino;
    }

    public void setTermino(TerminoTrabalhadorSemVinculo termino) {
        this.termino = termino;
    }
}
