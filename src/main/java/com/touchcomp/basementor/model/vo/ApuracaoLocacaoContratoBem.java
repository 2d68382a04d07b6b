/*
 * Maps APURACAO_LOCACAO_CONTRATO_BEM as a JPA entity: one ContratoLocacaoBem with its
 * PlanoContaGerencial and total inside an ApuracaoLocacaoContrato. This side writes
 * ID_APURACAO_LOCACAO_CONTRATO, so the parent reference must be set for the row to stay attached
 * when the parent cascades a save.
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
@Table(name = "APURACAO_LOCACAO_CONTRATO_BEM")
public class ApuracaoLocacaoContratoBem {

    private Long identificador;
    private ApuracaoLocacaoContrato apuracaoLocacaoContrato;
    /**
     * The property is named contaGerencial while its type is PlanoContaGerencial; JPQL queries
     * must use the property name.
     */
    private PlanoContaGerencial contaGerencial;
    private ContratoLocacaoBem contratoLocacaoBem;
    /**
     * Boxed Double, so an unset total is stored as NULL rather than zero.
     */
    private Double valorTotal;

    @Id
    @GeneratedValue
    @Column(name = "ID_APURACAO_LOCACAO_CONTRATO_BE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Fetched lazily, so reading the parent after the session closes fails unless it was already
     * loaded.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_APURACAO_LOCACAO_CONTRATO")
    public ApuracaoLocacaoContrato getApuracaoLocacaoContrato() {
        return apuracaoLocacaoContrato;
    }

    public void setApuracaoLocacaoContrato(ApuracaoLocacaoContrato apuracaoLocacaoContrato) {
        this.apuracaoLocacaoContrato = apuracaoLocacaoContrato;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONTA_GERENCIAL")
    public PlanoContaGerencial getContaGerencial() {
        return contaGerencial;
    }

    public void setContaGerencial(PlanoContaGerencial contaGerencial) {
        this.contaGerencial = contaGerencial;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONTRATO_LOCACAO_BEM")
    public ContratoLocacaoBem getContratoLocacaoBem() {
        return contratoLocacaoBem;
    }

    public void setContratoLocacaoBem(ContratoLocacaoBem contratoLocacaoBem) {
        this.contratoLocacaoBem = contratoLocacaoBem;
    }

    @Column(name = "VALOR_TOTAL")
    public Double getValorTotal() {
        return valorTotal;
    }

    public void setValorTotal(Double valorTotal) {
        this.valorTotal = valorTotal;
    }
}
