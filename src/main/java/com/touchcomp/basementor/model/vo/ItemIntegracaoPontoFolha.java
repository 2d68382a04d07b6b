/*
 * Maps a row of ITEM_INTEGRACAO_PONTO_FOLHA to a JPA entity that links an ItemMovimentoFolha, a
 * CentroCusto and a ResumoCompetenciaPontoColaborador, and stores two Double figures named as a
 * rateio reference and a rateio value. The three links are lazy many-to-one references, and the
 * annotations on the getters make the provider use property access.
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
@Table(name = "ITEM_INTEGRACAO_PONTO_FOLHA")
public class ItemIntegracaoPontoFolha {

    private Long identificador;
    private ItemMovimentoFolha itemFolha;
    private CentroCusto centroCusto;
    /**
     * referenciaRateio and valorRateio are stored side by side with no calculation between them in
     * this class; each can be null on its own.
     */
    private Double referenciaRateio;
    private Double valorRateio;
    /**
     * Several rows may point to the same ItemMovimentoFolha, CentroCusto or resumo, because each
     * link is many-to-one and this mapping enforces no unique combination of them.
     */
    private ResumoCompetenciaPontoColaborador resumoCompetencia;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_INTEGRACAO_PONTO_FOLHA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_MOVIMENTO_FOLHA")
    public ItemMovimentoFolha getItemFolha() {
        return itemFolha;
    }

    public void setItemFolha(ItemMovimentoFolha itemFolha) {
        this.itemFolha = itemFolha;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_CUSTO")
    public CentroCusto getCentroCusto() {
        return centroCusto;
    }

    public void setCentroCusto(CentroCusto centroCusto) {
        this.centroCusto = centroCusto;
    }

    @Column(name = "REFERENCIA_RATEIO")
    public Double getReferenciaRateio() {
        return referenciaRateio;
    }

    public void setReferenciaRateio(Double referenciaRateio) {
        this.referenciaRateio = referenciaRateio;
    }

    @Column(name = "VALOR_RATEIO")
    public Double getValorRateio() {
        return valorRateio;
    }

    public void setValorRateio(Double valorRateio) {
        this.valorRateio = valorRateio;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_RESUMO_COMPETENCIA")
    public ResumoCompetenciaPontoColaborador getResumoCompetencia() {
        return resumoCompetencia;
    }

    public void setResumoCompetencia(ResumoCompetenciaPontoColaborador resumoCompetencia) {
        this.resumoCompetencia = resumoCompetencia;
    }
}
