/*
 * Entity for table NOTA_CONTRATO_LOCACAO holding a date, a number and a value, linked to a
 * ContratoLocacao and a LoteContabil. The contract link is a plain lazy reference. The
 * LoteContabil link cascades every operation, so persisting, merging or removing a record does the
 * same to its batch.
 */
package com.touchcomp.basementor.model.vo;

import java.util.Date;

import javax.persistence.CascadeType;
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
@Table(name = "NOTA_CONTRATO_LOCACAO")
public class NotaContratoLocacao {

    private Long identificador;
    private Date dataEmissao;
    private Long numero;
    private ContratoLocacao contratoLocacao;
    private Double valor;
    private LoteContabil loteContabil;

    @Id
    @GeneratedValue
    @Column(name = "ID_NOTA_CONTRATO_LOCACAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * DATE keeps only the day, so any time set on dataEmissao is lost on the round trip through
     * the database.
     */
    @Column(name = "DATA_EMISSAO")
    @Temporal(TemporalType.DATE)
    public Date getDataEmissao() {
        return dataEmissao;
    }

    public void setDataEmissao(Date dataEmissao) {
        this.dataEmissao = dataEmissao;
    }

    @Column(name = "NUMERO")
    public Long getNumero() {
        return numero;
    }

    public void setNumero(Long numero) {
        this.numero = numero;
    }

    /**
     * No cascade: the ContratoLocacao must already exist when this record is saved.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONTRATO_LOCACAO")
    public ContratoLocacao getContratoLocacao() {
        return contratoLocacao;
    }

    public void setContratoLocacao(ContratoLocacao contratoLocacao) {
        this.contratoLocacao = contratoLocacao;
    }

    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    /**
     * With CascadeType.ALL, a new LoteContabil set here is inserted together with this record, and
     * removing the record also removes that batch. A batch referenced by other rows therefore must
     * not be attached this way.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_LOTE_CONTABIL")
    public LoteContabil getLoteContabil() {
        return loteContabil;
    }

    public void setLoteContabil(LoteContabil loteContabil) {
        this.loteContabil = loteContabil;
    }
}
