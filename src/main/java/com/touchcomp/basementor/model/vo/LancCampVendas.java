/*
 * Maps a row of LANC_CAMP_VENDAS that records a Pessoa and a date, with the person held as a lazy
 * foreign key in ID_PESSOA.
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
@Table(name = "LANC_CAMP_VENDAS")
public class LancCampVendas {

    private Long identificador;
    private Pessoa pessoa;
    private Date dataLancamento;

    @Id
    @GeneratedValue
    @Column(name = "ID_LANC_CAMP_VENDAS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * No cascade is declared, so the Pessoa has to exist in the database before this row is
     * flushed.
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
     * TemporalType.DATE keeps only the calendar day, so any time of day set on the Date is dropped
     * when the row is written and is absent after a reload.
     */
    @Column(name = "DATA_LANCAMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataLancamento() {
        return dataLancamento;
    }

    public void setDataLancamento(Date dataLancamento) {
        this.dataLancamento = dataLancamento;
    }
}
