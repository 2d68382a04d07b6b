/*
 * Maps a row of ITEM_MANUTENC_ROTINAS_PERIODICA to a JPA entity that links a Pessoa to an
 * ExamePeriodo with a due date, and can point back to an earlier row of the same table through
 * itemAnterior. All three references are lazy many-to-one links, which the provider accesses
 * through the annotated getters.
 */
package com.touchcomp.basementor.model.vo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "ITEM_MANUTENC_ROTINAS_PERIODICA")
public class ItemManutencaoRotinasPessoas {

    private Long identificador;
    private Pessoa pessoa;
    private ExamePeriodo rotina;
    private Date dataVencimento;
    private ItemManutencaoRotinasPessoas itemAnterior;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_MANUTEN_ROTINAS_PERIODI")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA")
    public Pessoa getPessoa() {
        return pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ROTINA")
    public ExamePeriodo getRotina() {
        return rotina;
    }

    public void setRotina(ExamePeriodo rotina) {
        this.rotina = rotina;
    }

    /**
     * TemporalType.DATE keeps only the calendar date, so any time of day set on the Date is
     * dropped when it is stored.
     */
    @Column(name = "DATA_VENCIMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataVencimento() {
        return dataVencimento;
    }

    public void setDataVencimento(Date dataVencimento) {
        this.dataVencimento = dataVencimento;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_ANTERIOR")
    public ItemManutencaoRotinasPessoas getItemAnterior() {
        return itemAnterior;
    }

    public void setItemAnterior(ItemManutencaoRotinasPessoas itemAnterior) {
        this.itemAnterior = itemAnterior;
    }
}
