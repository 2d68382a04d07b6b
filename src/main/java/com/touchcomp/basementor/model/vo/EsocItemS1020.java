/*
 * Maps a row of ESOC_ITEM_S1020 that ties one ESocS1020 record to a MovimentoFolha, a
 * FeriasColaborador and a Recisao, each held as a lazy many-to-one foreign key. No mapping sets
 * nullable=false, so a schema built from them allows any mix of the four references to be null.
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
@Table(name = "ESOC_ITEM_S1020")
public class EsocItemS1020 {

    private Long identificador;
    private ESocS1020 esocS1020;
    private MovimentoFolha movimentoFolha;
    private FeriasColaborador feriasColaborador;
    private Recisao rescisao;

    @Id
    @GeneratedValue
    @Column(name = "ID_ESOC_ITEM_S1020")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Holds the foreign key to the ESocS1020 record this item belongs to, stored in ID_ESOC_S1020.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESOC_S1020")
    public ESocS1020 getEsocS1020() {
        return esocS1020;
    }

    public void setEsocS1020(ESocS1020 esocS1020) {
        this.esocS1020 = esocS1020;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MOVIMENTO_FOLHA")
    public MovimentoFolha getMovimentoFolha() {
        return movimentoFolha;
    }

    public void setMovimentoFolha(MovimentoFolha movimentoFolha) {
        this.movimentoFolha = movimentoFolha;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_FERIAS_COLABORADOR")
    public FeriasColaborador getFeriasColaborador() {
        return feriasColaborador;
    }

    public void setFeriasColaborador(FeriasColaborador feriasColaborador) {
        this.feriasColaborador = feriasColaborador;
    }

    /**
     * The property is named rescisao, its type is Recisao and its column is ID_RESCISAO. JPQL must
     * use the property name rescisao, while native SQL uses the column name.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_RESCISAO")
    public Recisao getRescisao() {
        return rescisao;
    }

    public void setRescisao(Recisao rescisao) {
        this.rescisao = rescisao;
    }
}
