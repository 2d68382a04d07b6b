/*
 * Stores one link between an EsocS1010 record and a MovimentoFolha as a row of ESOC_ITEM_S1010.
 * This class owns the foreign key behind EsocS1010.itensS1010, so setS1010 decides which parent
 * the row is saved under. Adding the item to the parent's list without calling setS1010 writes no
 * link.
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
@Table(name = "ESOC_ITEM_S1010")
public class EsocItemS1010 {

    private Long identificador;
    private EsocS1010 s1010;
    private MovimentoFolha movimentoFolha;

    @Id
    @GeneratedValue
    @Column(name = "ID_ESOC_ITEM_S1010")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESOC_S1010")
    public EsocS1010 getS1010() {
        return s1010;
    }

    public void setS1010(EsocS1010 s1010) {
        this.s1010 = s1010;
    }

    /**
     * Both references are lazy, so the provider may defer loading them until first access, and
     * that access needs an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MOVIMENTO_FOLHA")
    public MovimentoFolha getMovimentoFolha() {
        return movimentoFolha;
    }

    public void setMovimentoFolha(MovimentoFolha movimentoFolha) {
        this.movimentoFolha = movimentoFolha;
    }
}
