/*
 * Maps table BUSINESS_INTELLIGENCE, which holds descriptive text, version counters, Short flags
 * and the links that make up one BI definition. Three many-to-many lists, for companies, groups
 * and nodes, go through join tables that this class owns. Four one-to-many lists, for files,
 * additional data, image data and output formats, are owned by their child rows and cascade fully
 * with orphan removal. Three many-to-one links, for objects, the SQL query tree and the Java class
 * code, also cascade every operation, while the company and responsible-person links do not.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "BUSINESS_INTELLIGENCE")
public class BusinessIntelligence {

    private Long identificador;
    /**
     * The flags are nullable wrapper Shorts, and no range is checked here, so any short value is
     * stored as given.
     */
    private Short ativo;
    private Short filtrarEmpresa;
    /**
     * Every collection starts empty rather than null, so a new instance can be appended to
     * directly.
     */
    private List<Empresa> empresas = new ArrayList<>();
    private List<Grupo> grupos = new ArrayList<>();
    private List<Nodo> nodos = new ArrayList<>();
    private String observacao;
    private String descricao;
    private Long numeroVersao;
    private Long numeroVersaoRep;
    private String serialLocalBI;
    private String numeroControle;
    private Empresa empresa;
    private BusinessIntelligenceObjetos businessIntelligenceObjetos;
    private BusinessIntConsSQL businessIntConsSQL;
    private List<BusinessIntelligenceFiles> businessIntelligenceFiles = new ArrayList<>();
    private BusinessJavaClassCode businessJavaClassCode;
    private List<DadoAdicionalBI> dadosAdicionalBI = new ArrayList<>();
    private List<BusinessIntelligenceDados> dadosImagens = new ArrayList<>();
    private List<BusinessIntelligenceFormGer> formatosGeracao = new ArrayList<>();
    private Integer nrVersaoEstruturaBI;
    private Pessoa pessoaResponsavel;
    private Short tipoBI;
    /**
     * This is the only scalar field given a default, so a new BI persists 0 here, not NULL, unless
     * a setter changes it.
     */
    private Short naoVersionarAuto = 0;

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

    /**
     * This class owns the join table BUSINESS_INTELLIGENCE_EMPRESA, so saving a changed list
     * rewrites its link rows. No cascade is set, so each Empresa must already be persistent.
     */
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

    /**
     * Nodes follow the same owning join-table pattern through BUSINESS_INTELLIGENCE_NODO. No order
     * column is mapped, so the list order is not persisted or restored.
     */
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

    /**
     * length = 2000 here and length = 100 on DESCRICAO affect only generated DDL. This class does
     * not trim or check longer strings before they reach the database.
     */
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

    @Column(name = "NUMERO_VERSAO")
    public Long getNumeroVersao() {
        return numeroVersao;
    }

    public void setNumeroVersao(Long numeroVersao) {
        this.numeroVersao = numeroVersao;
    }

    @Column(name = "NUMERO_VERSAO_REP")
    public Long getNumeroVersaoRep() {
        return numeroVersaoRep;
    }

    public void setNumeroVersaoRep(Long numeroVersaoRep) {
        this.numeroVersaoRep = numeroVersaoRep;
    }

    @Column(name = "SERIAL_LOCAL_BI")
    public String getSerialLocalBI() {
        return serialLocalBI;
    }

    public void setSerialLocalBI(String serialLocalBI) {
        this.serialLocalBI = serialLocalBI;
    }

    @Column(name = "NUMERO_CONTROLE")
    public String getNumeroControle() {
        return numeroControle;
    }

    public void setNumeroControle(String numeroControle) {
        this.numeroControle = numeroControle;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    /**
     * Because CascadeType.ALL is on a many-to-one, persisting a BI with a new
     * BusinessIntelligenceObjetos saves that object too. Removing the BI also removes the object,
     * even if another BI references it.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_BUSINESS_INTELLIGENCE_OBJETO")
    public BusinessIntelligenceObjetos getBusinessIntelligenceObjetos() {
        return businessIntelligenceObjetos;
    }

    public void setBusinessIntelligenceObjetos(BusinessIntelligenceObjetos businessIntelligenceObjetos) {
        this.businessIntelligenceObjetos = businessIntelligenceObjetos;
    }

    /**
     * This points at the root of a BusinessIntConsSQL tree. With cascade set here and on that
     * entity's children, deleting the BI removes the whole query tree.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_BUSINESS_INT_CONS_SQL")
    public BusinessIntConsSQL getBusinessIntConsSQL() {
        return businessIntConsSQL;
    }

    public void setBusinessIntConsSQL(BusinessIntConsSQL businessIntConsSQL) {
        this.businessIntConsSQL = businessIntConsSQL;
    }

    /**
     * The files own the foreign key through their businessIntelligence property, so set it on each
     * file before saving. Removing a file from this list deletes it.
     */
    @OneToMany(mappedBy = "businessIntelligence", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<BusinessIntelligenceFiles> getBusinessIntelligenceFiles() {
        return businessIntelligenceFiles;
    }

    public void setBusinessIntelligenceFiles(List<BusinessIntelligenceFiles> businessIntelligenceFiles) {
        this.businessIntelligenceFiles = businessIntelligenceFiles;
    }

    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_BUSINESS_JAVA_CLASS_CODE")
    public BusinessJavaClassCode getBusinessJavaClassCode() {
        return businessJavaClassCode;
    }

    public void setBusinessJavaClassCode(BusinessJavaClassCode businessJavaClassCode) {
        this.businessJavaClassCode = businessJavaClassCode;
    }

    /**
     * mappedBy must match the property name on DadoAdicionalBI character for character, as written
     * here, or the provider rejects the mapping.
     */
    @OneToMany(mappedBy = "businessInteligence", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<DadoAdicionalBI> getDadosAdicionalBI() {
        return dadosAdicionalBI;
    }

    public void setDadosAdicionalBI(List<DadoAdicionalBI> dadosAdicionalBI) {
        this.dadosAdicionalBI = dadosAdicionalBI;
    }

    /**
     * Image-data rows follow the same pattern: set businessIntelligence on each row, and removing
     * a row from the list deletes it.
     */
    @OneToMany(mappedBy = "businessIntelligence", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<BusinessIntelligenceDados> getDadosImagens() {
        return dadosImagens;
    }

    public void setDadosImagens(List<BusinessIntelligenceDados> dadosImagens) {
        this.dadosImagens = dadosImagens;
    }

    @OneToMany(mappedBy = "businessIntelligence", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<BusinessIntelligenceFormGer> getFormatosGeracao() {
        return formatosGeracao;
    }

    public void setFormatosGeracao(List<BusinessIntelligenceFormGer> formatosGeracao) {
        this.formatosGeracao = formatosGeracao;
    }

    /**
     * This is an Integer, unlike the Long version counters, and it reads as null when never set.
     */
    @Column(name = "NR_VERSAO_ESTRUTURA_BI")
    public Integer getNrVersaoEstruturaBI() {
        return nrVersaoEstruturaBI;
    }

    public void setNrVersaoEstruturaBI(Integer nrVersaoEstruturaBI) {
        this.nrVersaoEstruturaBI = nrVersaoEstruturaBI;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA_RESPONSAVEL")
    public Pessoa getPessoaResponsavel() {
        return pessoaResponsavel;
    }

    public void setPessoaResponsavel(Pessoa pessoaResponsavel) {
        this.pessoaResponsavel = pessoaResponsavel;
    }

    /**
     * The type code is stored as a nullable Short, with no range check in this mapping.
     */
    @Column(name = "TIPO_BI")
    public Short getTipoBI() {
        return tipoBI;
    }

    public void setTipoBI(Short tipoBI) {
        this.tipoBI = tipoBI;
    }

    @Column(name = "NAO_VERSIONAR_AUTO")
    public Short getNaoVersionarAuto() {
        return naoVersionarAuto;
    }

    public void setNaoVersionarAuto(Short naoVersionarAuto) {
        this.naoVersionarAuto = naoVersionarAuto;
    }
}
