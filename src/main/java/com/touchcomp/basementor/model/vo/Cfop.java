/*
 * Maps CFOP to a JPA entity with a generated key, a code, a description and two Short columns, all
 * accessed through the annotated getters. No method here reads or combines these values; they are
 * plain persisted properties.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CFOP")
public class Cfop {

    private Long identificador;
    private String descricao;
    private String codigo;
    private Short cfopReceitaVenda;
    private Short cfopDevolucaoVenda;

    @Id
    @GeneratedValue
    @Column(name = "ID_CFOP")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The description column is declared with length 500 and the code with length 10. Both limits
     * apply to generated DDL only, not to values set in Java.
     */
    @Column(name = "DESCRICAO", length = 500)
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Column(name = "CODIGO", length = 10)
    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    /**
     * Both Short columns are nullable wrappers, and nothing here restricts which values they hold.
     */
    @Column(name = "CFOP_RECEITA_VENDA")
    public Short getCfopReceitaVenda() {
        return cfopReceitaVenda;
    }

    public void setCfopReceitaVenda(Short cfopReceitaVenda) {
        this.cfopReceitaVenda = cfopReceitaVenda;
    }

    @Column(name = "CFOP_DEVOLUCAO_VENDA")
    public Short getCfopDevolucaoVenda() {
        return cfopDevolucaoVenda;
    }

    public void setCfopDevolucaoVenda(Short cfopDevolucaoVenda) {
        this.cfopDevolucaoVenda = cfopDevolucaoVenda;
    }
}
