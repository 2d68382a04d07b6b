/*
 * Stores one numbered version of a RepositorioBi per row of VERSAO_REPOSITORIO_BI: the raw content
 * bytes, who sent it and when, a change description, and Short flags for publication, inactivity
 * and client default. The responsible Pessoa is cascaded, so saving or merging a version also
 * saves or merges that person, while deleting a version leaves the person in place. New instances
 * start with inativo at 0, and the other flags start null.
 */
package com.touchcomp.basementor.model.vo;

import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A version of a BI of the repository: its content as sent and whether it is published.
 */
@Entity
@Table(name = "VERSAO_REPOSITORIO_BI")
public class VersaoRepositorioBI {

    private Long identificador;
    private RepositorioBi repositorioBI;
    /**
     * A Long, and this class enforces no uniqueness or ordering per repository.
     */
    private Long numeroVersao;
    private byte[] conteudoBI;
    private String descricaoAlteracoes;
    private Pessoa pessoaResponsavel;
    private Short publicado;
    private Date dataEnvio;
    /**
     * An Integer separate from numeroVersao; nothing here ties the two together.
     */
    private Integer nrVersaoEstruturaBI;
    /**
     * Starts at 0, so a version saved without calling setInativo is stored as 0 rather than null;
     * publicado and versaoBIPadraoCliente have no such default.
     */
    private Short inativo = 0;
    private String motivoInativo;
    private Short versaoBIPadraoCliente;

    @Id
    @GeneratedValue
    @Column(name = "ID_VERSAO_REPOSITORIO_BI")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_REPOSITORIO_BI")
    public RepositorioBi getRepositorioBI() {
        return repositorioBI;
    }

    public void setRepositorioBI(RepositorioBi repositorioBI) {
        this.repositorioBI = repositorioBI;
    }

    @Column(name = "NUMERO_VERSAO")
    public Long getNumeroVersao() {
        return numeroVersao;
    }

    public void setNumeroVersao(Long numeroVersao) {
        this.numeroVersao = numeroVersao;
    }

    @Lob
    @Column(name = "CONTEUDO_BI")
    public byte[] getConteudoBI() {
        return conteudoBI;
    }

    public void setConteudoBI(byte[] conteudoBI) {
        this.conteudoBI = conteudoBI;
    }

    @Column(name = "DESCRICAO_ALTERACOES", length = 2000)
    public String getDescricaoAlteracoes() {
        return descricaoAlteracoes;
    }

    public void setDescricaoAlteracoes(String descricaoAlteracoes) {
        this.descricaoAlteracoes = descricaoAlteracoes;
    }

    /**
     * JPA cascades persist, merge, refresh and detach to the Pessoa, and Hibernate's SAVE_UPDATE
     * adds save and update through the session API. There is no remove cascade, so deleting the
     * version keeps the person.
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

    @Column(name = "PUBLICADO")
    public Short getPublicado() {
        return publicado;
    }

    public void setPublicado(Short publicado) {
        this.publicado = publicado;
    }

    @Column(name = "DATA_ENVIO")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataEnvio() {
        return dataEnvio;
    }

    public void setDataEnvio(Date dataEnvio) {
        this.dataEnvio = dataEnvio;
    }

    @Column(name = "NR_VERSAO_ESTRUTURA_BI")
    public Integer getNrVersaoEstruturaBI() {
        return nrVersaoEstruturaBI;
    }

    public void setNrVersaoEstruturaBI(Integer nrVersaoEstruturaBI) {
        this.nrVersaoEstruturaBI = nrVersaoEstruturaBI;
    }

    @Column(name = "INATIVO")
    public Short getInativo() {
        return inativo;
    }

    public void setInativo(Short inativo) {
        this.inativo = inativo;
    }

    /**
     * Declared width 500. motivoInativo is independent of inativo, so either may be set without
     * the other.
     */
    @Column(name = "MOTIVO_INATIVO", length = 500)
    public String getMotivoInativo() {
        return motivoInativo;
    }

    public void setMotivoInativo(String motivoInativo) {
        this.motivoInativo = motivoInativo;
    }

    @Column(name = "VERSAO_BI_PADRAO_CLIENTE")
    public Short getVersaoBIPadraoCliente() {
        return versaoBIPadraoCliente;
    }

    public void setVersaoBIPadraoCliente(Short versaoBIPadraoCliente) {
        this.versaoBIPadraoCliente = versaoBIPadraoCliente;
    }
}
