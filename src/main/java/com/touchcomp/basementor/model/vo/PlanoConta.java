/*
 * JPA entity for PLANO_CONTA holding a codigo, a descricao, an integer marca, a registration
 * timestamp and a lazy link to a NaturezaOperacaPC. Its PlanoContaContabilSped list is the inverse
 * side of the association owned by PlanoContaContabilSped's planoConta property, with all
 * operations cascaded and orphans deleted, so those entries are saved and removed together with
 * the account. PedidoComercio, PlanoContaBemDepreciacao and PlanoContaContabilSped in this package
 * reference it by foreign key.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "PLANO_CONTA")
public class PlanoConta {

    private Long identificador;
    /**
     * Starts empty for new instances; to link an entry, set its planoConta to this object as well
     * as adding it here, since only that side writes the column.
     */
    private List<PlanoContaContabilSped> planoContaContabilSped = new ArrayList<>();
    private Date dataCadastro;
    private Integer marca;
    private String codigo;
    private String descricao;
    private NaturezaOperacaPC naturezaOperacaoPC;

    @Id
    @GeneratedValue
    @Column(name = "ID_PLANO_CONTA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @OneToMany(mappedBy = "planoConta", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<PlanoContaContabilSped> getPlanoContaContabilSped() {
        return planoContaContabilSped;
    }

    public void setPlanoContaContabilSped(List<PlanoContaContabilSped> planoContaContabilSped) {
        this.planoContaContabilSped = planoContaContabilSped;
    }

    @Column(name = "DATA_CADASTRO")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    /**
     * Integer wrapper, so an unset marca is null rather than zero.
     */
    @Column(name = "MARCA")
    public Integer getMarca() {
        return marca;
    }

    public void setMarca(Integer marca) {
        this.marca = marca;
    }

    @Column(name = "CODIGO")
    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    @Column(name = "DESCRICAO")
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * JPQL refers to this association as naturezaOperacaoPC, the getter's property name, not the
     * spelling of the type or the column.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NATUREZA_OPERACA_PC")
    public NaturezaOperacaPC getNaturezaOperacaoPC() {
        return naturezaOperacaoPC;
    }

    public void setNaturezaOperacaoPC(NaturezaOperacaPC naturezaOperacaoPC) {
        this.naturezaOperacaoPC = naturezaOperacaoPC;
    }
}
