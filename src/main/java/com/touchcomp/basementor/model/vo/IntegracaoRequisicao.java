/*
 * Maps an INTEGRACAO_REQUISICAO setting for one company. It holds three lists, of Especie,
 * SubEspecie and NaturezaRequisicao rows. Each list is a many-to-many through its own join table
 * keyed by ID_INTEGRACAO_REQUISICAO, with no cascade. The referenced rows must therefore already
 * exist, and editing a list changes only the link rows.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "INTEGRACAO_REQUISICAO")
public class IntegracaoRequisicao {

    private Long identificador;
    /**
     * The three lists start empty, never null, so callers can add to them at once. An empty list
     * stores no link rows.
     */
    private List<Especie> especies = new ArrayList<>();
    private List<SubEspecie> subespecies = new ArrayList<>();
    private List<NaturezaRequisicao> naturezasRequisicao = new ArrayList<>();
    private Empresa empresa;

    @Id
    @GeneratedValue
    @Column(name = "ID_INTEGRACAO_REQUISICAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToMany
    @JoinTable(name = "INTEGRACAO_REQUISICAO_ESPECIE",
            joinColumns = @JoinColumn(name = "ID_INTEGRACAO_REQUISICAO"),
            inverseJoinColumns = @JoinColumn(name = "ID_ESPECIE"))
    public List<Especie> getEspecies() {
        return especies;
    }

    public void setEspecies(List<Especie> especies) {
        this.especies = especies;
    }

    @ManyToMany
    @JoinTable(name = "INTEGRACAO_REQUISICAO_SUB_ESP",
            joinColumns = @JoinColumn(name = "ID_INTEGRACAO_REQUISICAO"),
            inverseJoinColumns = @JoinColumn(name = "ID_SUB_ESPECIE"))
    public List<SubEspecie> getSubespecies() {
        return subespecies;
    }

    public void setSubespecies(List<SubEspecie> subespecies) {
        this.subespecies = subespecies;
    }

    /**
     * Entries added here must be persisted NaturezaRequisicao rows. There is no cascade, so saving
     * this setting does not save a new, unsaved NaturezaRequisicao.
     */
    @ManyToMany
    @JoinTable(name = "INTEGRACAO_REQUISICAO_NATUREZA",
            joinColumns = @JoinColumn(name = "ID_INTEGRACAO_REQUISICAO"),
            inverseJoinColumns = @JoinColumn(name = "ID_NATUREZA_REQUISICAO"))
    public List<NaturezaRequisicao> getNaturezasRequisicao() {
        return naturezasRequisicao;
    }

    public void setNaturezasRequisicao(List<NaturezaRequisicao> naturezasRequisicao) {
        this.naturezasRequisicao = naturezasRequisicao;
    }

    /**
     * The company is a lazy reference, loaded only when first read inside an open persistence
     * context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }
}
