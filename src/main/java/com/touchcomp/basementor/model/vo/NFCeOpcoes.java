/*
 * Maps table NF_CE_OPCOES to an entity holding a generated key and three Short settings. The
 * mapping annotations sit on the getters, so the provider reads and writes state through these
 * accessors, and any logic added to them runs on every load and flush.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "NF_CE_OPCOES")
public class NFCeOpcoes {

    private Long identificador;
    /**
     * Boxed Short rather than short, so a NULL column loads as null and callers must check before
     * unboxing.
     */
    private Short gerarTitulosDebitoCredito;
    private Short gerarMovBancarioDinheiro;
    private Short gerarMovBancarioDiferencaCaixa;

    /**
     * With no strategy given, GeneratedValue uses AUTO and the provider picks how keys are made;
     * the field stays null until persist.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_NF_CE_OPCOES")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "GERAR_TITULOS_DEBITO_CREDITO")
    public Short getGerarTitulosDebitoCredito() {
        return gerarTitulosDebitoCredito;
    }

    public void setGerarTitulosDebitoCredito(Short gerarTitulosDebitoCredito) {
        this.gerarTitulosDebitoCredito = gerarTitulosDebitoCredito;
    }

    @Column(name = "GERAR_MOV_BANCARIO_DINHEIRO")
    public Short getGerarMovBancarioDinheiro() {
        return gerarMovBancarioDinheiro;
    }

    public void setGerarMovBancarioDinheiro(Short gerarMovBancarioDinheiro) {
        this.gerarMovBancarioDinheiro = gerarMovBancarioDinheiro;
    }

    @Column(name = "GERAR_MOV_BANC_DIFERENCA_CAIXA")
    public Short getGerarMovBancarioDiferencaCaixa() {
        return gerarMovBancarioDiferencaCaixa;
    }

    public void setGerarMovBancarioDiferencaCaixa(Short gerarMovBancarioDiferencaCaixa) {
        this.gerarMovBancarioDiferencaCaixa = gerarMovBancarioDiferencaCaixa;
    }
}
