package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

@Entity
@Table(name = "BUSINESS_INTELLIGENCE")
public class BusinessIntelligence {

    private Long identificador;
    private Short ativo;
    private Short filtrarEmpresa;
    private List<Empresa> empresas = new ArrayList<>();
    private List<Grupo> grupos = new ArrayList<>();
    private List<Nodo> nodos = new ArrayList<>();
    private String observacao;
    private String descricao;

    @Id
    @GeneratedValue
    @Column(name = "ID_BUSINESS_INTELLIGENCE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "ATIVO")
    public Short getAtivo() {
        return ativo;
    }

    public void setAtivo(Short ativo) {
        this.ativo = ativo;
    }

    @Column(name = "FILTRAR_EMPRESA")
    public Short getFiltrarEmpresa() {
        return filtrarEmpresa;
    }

    public void setFiltrarEmpresa(Short filtrarEmpresa) {
        this.filtrarEmpresa = filtrarEmpresa;
    }

    @ManyToMany
    @JoinTable(name = "BUSINESS_INTELLIGENCE_EMPRESA",
            joinColumns = @JoinColumn(name = "ID_BUSINESS_INTELLIGENCE"),
            inverseJoinColumns = @JoinColumn(name = "ID_EMPRESA"))
    public List<Empresa> getEmpresas() {
        return empresas;
    }

    public void setEmpresas(List<Empresa> empresas) {
        this.empresas = empresas;
    }

    @ManyToMany
    @JoinTable(name = "BUSINESS_INTELLIGENCE_NODO",
            joinColumns = @JoinColumn(name = "ID_BUSINESS_INTELLIGENCE"),
            inverseJoinColumns = @JoinColumn(name = "ID_NODO"))
    public List<Nodo> getNodos() {
        return nodos;
    }

    public void setNodos(List<Nodo> nodos) {
        this.nodos = nodos;
    }

    @ManyToMany
    @JoinTable(name = "BUSINESS_INTELLIGENCE_GRUPO",
            joinColumns = @JoinColumn(name = "ID_BUSINESS_INTELLIGENCE"),
            inverseJoinColumns = @JoinColumn(name = "ID_GRUPO"))
    public List<Grupo> getGrupos() {
        return grupos;
    }

    public void setGrupos(List<Grupo> grupos) {
        this.grupos = grupos;
    }

    @Column(name = "OBSERVACAO", length = 2000)
    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
