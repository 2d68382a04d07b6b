/*
 * Maps CENTRO_ESTOQUE to a JPA entity with two Short type columns, a code and two lazily loaded
 * references, one to Empresa and one to Pessoa. All state is accessed by the provider through the
 * annotated getters. No rule tying the two Short columns to parceiro appears in this class, so any
 * combination, including nulls, can be stored.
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
@Table(name = "CENTRO_ESTOQUE")
public class CentroEstoque {

    private Long identificador;
    private Empresa empresa;
    /**
     * Short wrapper fields, so an unset value is persisted as NULL rather than zero.
     */
    private Short tipoCentroEstoque;
    private Short tipoEstProprioTerceiros;
    private Pessoa parceiro;
    private String codigo;

    @Id
    @GeneratedValue
    @Column(name = "ID_CENTRO_ESTOQUE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @Column(name = "TIPO_CENTRO_ESTOQUE")
    public Short getTipoCentroEstoque() {
        return tipoCentroEstoque;
    }

    public void setTipoCentroEstoque(Short tipoCentroEstoque) {
        this.tipoCentroEstoque = tipoCentroEstoque;
    }

    @Column(name = "TIPO_EST_PROPRIO_TERCEIROS")
    public Short getTipoEstProprioTerceiros() {
        return tipoEstProprioTerceiros;
    }

    public void setTipoEstProprioTerceiros(Short tipoEstProprioTerceiros) {
        this.tipoEstProprioTerceiros = tipoEstProprioTerceiros;
    }

    /**
     * The property is called parceiro but references a Pessoa row through ID_PARCEIRO. JPQL
     * navigates it as parceiro.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PARCEIRO")
    public Pessoa getParceiro() {
        return parceiro;
    }

    public void setParceiro(Pessoa parceiro) {
        this.parceiro = parceiro;
    }

    /**
     * length = 50 sizes the column in generated DDL only; the setter accepts any string.
     */
    @Column(name = "CODIGO", length = 50)
    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }
}
