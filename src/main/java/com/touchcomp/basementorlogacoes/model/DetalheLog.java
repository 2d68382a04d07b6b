/*
 * JPA entity for table DETALHE_LOG that records one property of a log entry: a description with
 * the new and the previous value, both as text. It has no reference back to Log; the ID_LOG_ACOES
 * foreign key is written through Log's one-to-many join column.
 */
package com.touchcomp.basementorlogacoes.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "DETALHE_LOG")
public class DetalheLog {

    private Long identificador;
    private String descricao;
    private String valor;
    private String valorAnterior;

    @Id
    @GeneratedValue
    @Column(name = "ID_DETALHE_LOG")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "DESCRICAO", length = 2000)
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Values are stored as text of up to 8000 characters, so any value must be turned into a
     * string before it is stored here.
     */
    @Column(name = "VALOR", length = 8000)
    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    @Column(name = "VALOR_ANTERIOR", length = 8000)
    public String getValorAnterior() {
        return valorAnterior;
    }

    public void setValorAnterior(String valorAnterior) {
        this.valorAnterior = valorAnterior;
    }
}
