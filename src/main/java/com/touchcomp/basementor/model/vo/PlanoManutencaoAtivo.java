/*
 * Maps PLANO_MANUTENCAO_ATIVO: a description, links to Empresa, Equipamento and SetorExecutante, a
 * type code, a periodicity, a start date and the reading at the last maintenance.
 * PlanoManutencaoAtivoAtivo rows point back here through ID_PLANO_MANUTENCAO_ATIVO. This class
 * holds no collection of those rows, so the link is navigated only from their side. Every column
 * is mapped through the annotated getters.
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
@Table(name = "PLANO_MANUTENCAO_ATIVO")
public class PlanoManutencaoAtivo {

    private Long identificador;
    private String descricao;
    private Empresa empresa;
    private Equipamento equipamento;
    private SetorExecutante setorExecutante;
    /**
     * The type code and periodicity are stored as given. This class applies no unit or allowed
     * range to them, and null is kept as null.
     */
    private Short tipoPlano;
    private Integer periodicidade;
    private Date dataInicial;
    private Double leituraUltimaManutencao;

    @Id
    @GeneratedValue
    @Column(name = "ID_PLANO_MANUTENCAO_ATIVO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "DESCRICAO")
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Empresa, Equipamento and SetorExecutante are lazy many-to-one links. Each related entity
     * loads on first access and needs an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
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
    @JoinColumn(name = "ID_SETOR_EXECUTANTE")
    public SetorExecutante getSetorExecutante() {
        return setorExecutante;
    }

    public void setSetorExecutante(SetorExecutante setorExecutante) {
        this.setorExecutante = setorExecutante;
    }

    @Column(name = "TIPO_PLANO")
    public Short getTipoPlano() {
        return tipoPlano;
    }

    public void setTipoPlano(Short tipoPlano) {
        this.tipoPlano = tipoPlano;
    }

    @Column(name = "PERIODICIDADE")
    public Integer getPeriodicidade() {
        return periodicidade;
    }

    public void setPeriodicidade(Integer periodicidade) {
        this.periodicidade = periodicidade;
    }

    /**
     * Stored as a date only, so any time of day on the value is dropped on save.
     */
    @Column(name = "DATA_INICIAL")
    @Temporal(TemporalType.DATE)
    public Date getDataInicial() {
        return dataInicial;
    }

    public void setDataInicial(Date dataInicial) {
        this.dataInicial = dataInicial;
    }

    /**
     * A Double reading. A null value is stored as SQL NULL, not as zero.
     */
    @Column(name = "LEITURA_ULTIMA_MANUTENCAO")
    public Double getLeituraUltimaManutencao() {
        return leituraUltimaManutencao;
    }

    public void setLeituraUltimaManutencao(Double leituraUltimaManutencao) {
        this.leituraUltimaManutencao = leituraUltimaManutencao;
    }
}
