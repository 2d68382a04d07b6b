/*
 * Maps the table RENEGOCIACAO_TITULOS to a JPA entity for one renegotiation. It holds an emission
 * date, interest and discount amounts, an observation, an installment text and lazily loaded links
 * to a CondicoesPagamento and a PlanoContaGerencial. No amount or installment is computed here;
 * every value is stored exactly as set.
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
@Table(name = "RENEGOCIACAO_TITULOS")
public class RenegociacaoTitulos {

    private Long identificador;
    private String observacao;
    private Date dataEmissao;
    /**
     * The interest and discount are binary Doubles, so decimal amounts can carry rounding error,
     * and either one may be null.
     */
    private Double valorJuros;
    private Double valorDesconto;
    private CondicoesPagamento condicoesPagamento;
    /**
     * The installments are kept as a single String, and this class does not parse it.
     */
    private String parcelas;
    private PlanoContaGerencial planoContaGerencial;

    @Id
    @GeneratedValue
    @Column(name = "ID_RENEGOCIACAO_TITULOS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * With no length given, the column uses the JPA default length of 255.
     */
    @Column(name = "OBSERVACAO")
    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    /**
     * Only the day of emission is stored.
     */
    @Column(name = "DATA_EMISSAO")
    @Temporal(TemporalType.DATE)
    public Date getDataEmissao() {
        return dataEmissao;
    }

    public void setDataEmissao(Date dataEmissao) {
        this.dataEmissao = dataEmissao;
    }

    @Column(name = "VALOR_JUROS")
    public Double getValorJuros() {
        return valorJuros;
    }

    public void setValorJuros(Double valorJuros) {
        this.valorJuros = valorJuros;
    }

    @Column(name = "VALOR_DESCONTO")
    public Double getValorDesconto() {
        return valorDesconto;
    }

    public void setValorDesconto(Double valorDesconto) {
        this.valorDesconto = valorDesconto;
    }

    /**
     * The payment terms and the account plan are loaded lazily and are not cascaded, so both must
     * already be persisted.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONDICOES_PAGAMENTO")
    public CondicoesPagamento getCondicoesPagamento() {
        return condicoesPagamento;
    }

    public void setCondicoesPagamento(CondicoesPagamento condicoesPagamento) {
        this.condicoesPagamento = condicoesPagamento;
    }

    @Column(name = "PARCELAS")
    public String getParcelas() {
        return parcelas;
    }

    public void setParcelas(String parcelas) {
        this.parcelas = parcelas;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_GERENCIAL")
    public PlanoContaGerencial getPlanoContaGerencial() {
        return planoContaGerencial;
    }

    public void setPlanoContaGerencial(PlanoContaGerencial planoContaGerencial) {
        this.planoContaGerencial = planoContaGerencial;
    }
}
