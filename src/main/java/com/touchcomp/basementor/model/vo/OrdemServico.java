/*
 * Maps ORDEM_SERVICO rows to a JPA entity that holds a description and a scheduled date, plus lazy
 * many-to-one links to CentroCusto, Equipamento, PlanoManutencaoAtivo, Empresa and
 * SetorExecutante. Annotations on the getters select property access, so the provider goes through
 * these accessors. No link declares a cascade. Each referenced entity must therefore already be
 * persistent when this one is saved, and saving or deleting this row does not save or delete them.
 */
package com.touchcomp.basementor.model.vo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "ORDEM_SERVICO")
public class OrdemServico {

    private Long identificador;
    private CentroCusto centroCusto;
    private Equipamento equipamento;
    private PlanoManutencaoAtivo planoManutencaoAtivo;
    private Empresa empresa;
    private SetorExecutante setorExecutante;
    private String descricao;
    private Date dataProgramada;

    /**
     * Generated by the provider on persist with the AUTO strategy; null before that.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_ORDEM_SERVICO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This and each following link is a foreign key column owned by ORDEM_SERVICO; with LAZY fetch
     * the target is loaded only when first accessed.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_CUSTO")
    public CentroCusto getCentroCusto() {
        return centroCusto;
    }

    public void setCentroCusto(CentroCusto centroCusto) {
        this.centroCusto = centroCusto;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EQUIPAMENTO")
    public Equipamento getEquipamento() {
        return equipamento;
    }

    public void setEquipamento(Equipamento equipamento) {
        this.equipamento = equipamento;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_MANUTENCAO_ATIVO")
    public PlanoManutencaoAtivo getPlanoManutencaoAtivo() {
        return planoManutencaoAtivo;
    }

    public void setPlanoManutencaoAtivo(PlanoManutencaoAtivo planoManutencaoAtivo) {
        this.planoManutencaoAtivo = planoManutencaoAtivo;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SETOR_EXECUTANTE")
    public SetorExecutante getSetorExecutante() {
        return setorExecutante;
    }

    public void setSetorExecutante(SetorExecutante setorExecutante) {
        this.setorExecutante = setorExecutante;
    }

    @Column(name = "DESCRICAO")
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Only the date part is persisted and the time of day is dropped.
     * OrdemServicoAlteracaoDataProgramacao keeps its own date column, and none of these classes
     * copies one value into the other.
     */
    @Column(name = "DATA_PROGRAMADA")
    @Temporal(TemporalType.DATE)
    public Date getDataProgramada() {
        return dataProgramada;
    }

    public void setDataProgramada(Date dataProgramada) {
        this.dataProgramada = dataProgramada;
    }
}
