/*
 * Maps the table REPOSITORIO_BI to a JPA entity for a BI definition. It holds a name, a
 * description, a type code, a version number, a change note, an active flag with a reason, a
 * responsible Pessoa, the ImportacaoBi it came from, its linked Nodo rows and its
 * VersaoRepositorioBI history. Nodes are shared through a join table. The version entries are
 * owned by the repository and follow its lifecycle. The responsible person is saved along with the
 * repository.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.Date;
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "REPOSITORIO_BI")
public class RepositorioBi {

    private Long identificador;
    private List<Nodo> nodos = new ArrayList<>();
    private ImportacaoBi importacaoBi;
    /**
     * This is only stored; nothing in this class increments it or compares it with
     * versaosRepositorioBI.
     */
    private Long numeroVersao;
    private String nomeBi;
    private String descricao;
    /**
     * A raw Short code whose allowed values are not defined in this class.
     */
    private Short tipoBi;
    private Pessoa pessoaResponsavel;
    private String alteracao;
    private Date dataUltimaModificacao;
    /**
     * Defaults to 0 for a new instance, so the column is not null unless a caller sets null.
     */
    private Short inativo = 0;
    private String motivoInativo;
    /**
     * Starts empty, so history entries can be added before the first save.
     */
    private List<VersaoRepositorioBI> versaosRepositorioBI = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_REPOSITORIO_BI")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The repository owns this many-to-many, so changing this list rewrites rows in
     * REPOSITORIO_BI_NODO. With no cascade, each Nodo must already exist.
     */
    @ManyToMany
    @JoinTable(name = "REPOSITORIO_BI_NODO",
            joinColumns = @JoinColumn(name = "ID_REPOSITORIO_BI"),
            inverseJoinColumns = @JoinColumn(name = "ID_NODO"))
    public List<Nodo> getNodos() {
        return nodos;
    }

    public void setNodos(List<Nodo> nodos) {
        this.nodos = nodos;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_IMPORTACAO_BI")
    public ImportacaoBi getImportacaoBi() {
        return importacaoBi;
    }

    public void setImportacaoBi(ImportacaoBi importacaoBi) {
        this.importacaoBi = importacaoBi;
    }

    @Column(name = "NUMERO_VERSAO")
    public Long getNumeroVersao() {
        return numeroVersao;
    }

    public void setNumeroVersao(Long numeroVersao) {
        this.numeroVersao = numeroVersao;
    }

    @Column(name = "NOME_BI", length = 200)
    public String getNomeBi() {
        return nomeBi;
    }

    public void setNomeBi(String nomeBi) {
        this.nomeBi = nomeBi;
    }

    /**
     * The lengths of 2000 here and for alteracao, and of 500 for motivoInativo, apply to the
     * generated columns; the setters do not truncate.
     */
    @Column(name = "DESCRICAO", length = 2000)
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Column(name = "TIPO_BI")
    public Short getTipoBi() {
        return tipoBi;
    }

    public void setTipoBi(Short tipoBi) {
        this.tipoBi = tipoBi;
    }

    /**
     * Persist, merge, refresh and detach cascade to the responsible person, and the Hibernate
     * SAVE_UPDATE also cascades saveOrUpdate. So saving a repository that references a new or
     * changed Pessoa saves that person too. Delete is not cascaded.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH})
    @org.hibernate.annotations.Cascade(org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @JoinColumn(name = "ID_PESSOA_RESPONSAVEL")
    public Pessoa getPessoaResponsavel() {
        return pessoaResponsavel;
    }

    public void setPessoaResponsavel(Pessoa pessoaResponsavel) {
        this.pessoaResponsavel = pessoaResponsavel;
    }

    @Column(name = "ALTERACAO", length = 2000)
    public String getAlteracao() {
        return alteracao;
    }

    public void setAlteracao(String alteracao) {
        this.alteracao = alteracao;
    }

    /**
     * TemporalType.TIMESTAMP keeps both the date and the time of day of the last change.
     */
    @Column(name = "DATA_ULTIMA_MODIFICACAO")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataUltimaModificacao() {
        return dataUltimaModificacao;
    }

    public void setDataUltimaModificacao(Date dataUltimaModificacao) {
        this.dataUltimaModificacao = dataUltimaModificacao;
    }

    @Column(name = "INATIVO")
    public Short getInativo() {
        return inativo;
    }

    public void setInativo(Short inativo) {
        this.inativo = inativo;
    }

    @Column(name = "MOTIVO_INATIVO", length = 500)
    public String getMotivoInativo() {
        return motivoInativo;
    }

    public void setMotivoInativo(String motivoInativo) {
        this.motivoInativo = motivoInativo;
    }

    /**
     * CascadeType.ALL and orphanRemoval tie each version to this repository: removing one from the
     * list deletes its row, and deleting the repository deletes them all. The link is written from
     * VersaoRepositorioBI.repositorioBI.
     */
    @OneToMany(mappedBy = "repositorioBI", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<VersaoRepositorioBI> getVersaosRepositorioBI() {
        return versaosRepositorioBI;
    }

    public void setVersaosRepositorioBI(List<VersaoRepositorioBI> versaosRepositorioBI) {
        this.versaosRepositorioBI = versaosRepositorioBI;
    }
}
