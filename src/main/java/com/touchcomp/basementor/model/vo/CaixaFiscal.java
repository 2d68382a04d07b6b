/*
 * Maps a CAIXA_FISCAL row that links one ImpressoraFiscal and one ContaValores, the latter stored
 * in ID_CONTA_VALOR_CAIXA. Each link is a lazily fetched foreign key with no cascade.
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
@Table(name = "CAIXA_FISCAL")
public class CaixaFiscal {

    private Long identificador;
    private ImpressoraFiscal impressoraFiscal;
    private ContaValores contaValorCaixa;

    @Id
    @GeneratedValue
    @Column(name = "ID_CAIXA_FISCAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Both links may be null, because neither is marked optional = false. A referenced entity that
     * is new must be saved before this row, since nothing cascades to it.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_IMPRESSORA_FISCAL")
    public ImpressoraFiscal getImpressoraFiscal() {
        return impressoraFiscal;
    }

    public void setImpressoraFiscal(ImpressoraFiscal impressoraFiscal) {
        this.impressoraFiscal = impressoraFiscal;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONTA_VALOR_CAIXA")
    public ContaValores getContaValorCaixa() {
        return contaValorCaixa;
    }

    public void setContaValorCaixa(ContaValores contaValorCaixa) {
        this.contaValorCaixa = contaValorCaixa;
    }
}
