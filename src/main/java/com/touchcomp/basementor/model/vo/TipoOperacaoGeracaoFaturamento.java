/*
 * Maps TIPO_OPERACAO_GERACAO_FATURAMEN as a JPA entity with a generated key and a lazy many-to-one
 * link to TipoOperacao through ID_TIPO_OPERACAO.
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
@Table(name = "TIPO_OPERACAO_GERACAO_FATURAMEN")
public class TipoOperacaoGeracaoFaturamento {

    private Long identificador;
    private TipoOperacao tipoOperacao;

    @Id
    @GeneratedValue
    @Column(name = "ID_TIPO_OPERACAO_GERACAO_FATURA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Both the TipoOperacao and its own lazy PlanoContaGerencial load only when accessed inside a
     * persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_OPERACAO")
    public TipoOperacao getTipoOperacao() {
        return tipoOperacao;
    }

    /**
     * The new reference's key is written to ID_TIPO_OPERACAO on flush.
     */
    public void setTipoOperacao(TipoOperacao tipoOperacao) {
        this.tipoOperacao = tipoOperacao;
    }
}
