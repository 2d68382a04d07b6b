/*
 * JPA entity for ITEM_CONTROLE_EXAMES_PESSOAS that links a Pessoa to an ExamePeriodo, each held as
 * a lazily fetched, nullable foreign key.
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
@Table(name = "ITEM_CONTROLE_EXAMES_PESSOAS")
public class ItemControleExamesPessoas {

    private Long identificador;
    private Pessoa pessoa;
    private ExamePeriodo rotinaPeriodica;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_CONTROLE_EXAMES_PESSOAS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * No cascade is declared, so the Pessoa must already be persistent before this row is saved.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA")
    public Pessoa getPessoa() {
        return pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    /**
     * The property is named rotinaPeriodica and stored in ID_ROTINA_PERIODICA, although its type
     * is ExamePeriodo. Queries, and any mappedBy, must use the property name rotinaPeriodica.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ROTINA_PERIODICA")
    public ExamePeriodo getRotinaPeriodica() {
        return rotinaPeriodica;
    }

    public void setRotinaPeriodica(ExamePeriodo rotinaPeriodica) {
        this.rotinaPeriodica = rotinaPeriodica;
    }
}
