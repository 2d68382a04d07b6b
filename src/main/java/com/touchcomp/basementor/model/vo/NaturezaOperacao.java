/*
 * Entity for table NATUREZA_OPERACAO holding a description and three Short settings besides its
 * generated key. NaturezaOperacaoModFiscal and NotaFiscalPropria point to it through lazy
 * many-to-one links on column ID_NATUREZA_OPERACAO.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "NATUREZA_OPERACAO")
public class NaturezaOperacao {

    private Long identificador;
    private String descricao;
    /**
     * The three Short properties are boxed, so NULL columns load as null and must be checked
     * before unboxing; no range of values is enforced here.
     */
    private Short entradaSaida;
    private Short ativo;
    private Short gerarFinanceiro;

    @Id
    @GeneratedValue
    @Column(name = "ID_NATUREZA_OPERACAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The 100-character limit lives only in the column definition; the setter does no check.
     */
    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Column(name = "ENTRADA_SAIDA")
    public Short getEntradaSaida() {
        return entradaSaida;
    }

    public void setEntradaSaida(Short entradaSaida) {
        this.entradaSaida = entradaSaida;
    }

    @Column(name = "ATIVO")
    public Short getAtivo() {
        return ativo;
    }

    public void setAtivo(Short ativo) {
        this.ativo = ativo;
    }

    @Column(name = "GERAR_FINANCEIRO")
    public Short getGerarFinanceiro() {
        return gerarFinanceiro;
    }

    public void setGerarFinanceiro(Short gerarFinanceiro) {
        this.gerarFinanceiro = gerarFinanceiro;
    }
}
