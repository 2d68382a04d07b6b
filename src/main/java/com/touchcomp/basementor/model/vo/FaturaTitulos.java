/*
 * Maps a FATURA_TITULOS row that links a client, payment terms and a company to an invoice date
 * and an installments text. All three links are lazy many-to-one, and the persistence provider
 * supplies the id on insert.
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
@Table(name = "FATURA_TITULOS")
public class FaturaTitulos {

    private Long identificador;
    private Cliente cliente;
    private CondicoesPagamento condicoesPagamento;
    private Date dataFatura;
    private Empresa empresa;
    /**
     * Held as free text; this class does not parse or validate its content, so any format rules
     * live in the code that writes and reads it.
     */
    private String parcelas;

    @Id
    @GeneratedValue
    @Column(name = "ID_FATURA_TITULOS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CLIENTE")
    public Cliente getCliente() {
        return cliente;
    }

    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    /**
     * Lazy: the payment terms are loaded only when first read inside an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONDICOES_PAGAMENTO")
    public CondicoesPagamento getCondicoesPagamento() {
        return condicoesPagamento;
    }

    public void setCondicoesPagamento(CondicoesPagamento condicoesPagamento) {
        this.condicoesPagamento = condicoesPagamento;
    }

    /**
     * Only the date part is stored; any time component on the Date passed in is dropped when
     * saved.
     */
    @Column(name = "DATA_FATURA")
    @Temporal(TemporalType.DATE)
    public Date getDataFatura() {
        return dataFatura;
    }

    public void setDataFatura(Date dataFatura) {
        this.dataFatura = dataFatura;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @Column(name = "PARCELAS")
    public String getParcelas() {
        return parcelas;
    }

    public void setParcelas(String parcelas) {
        this.parcelas = parcelas;
    }
}
