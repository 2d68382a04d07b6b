/*
 * JPA entity for table LOG_ACOES that records one action: the user's name and identifier, the
 * time, a description, the resource, and the identifier and class path of the affected record,
 * together with its DetalheLog rows. Saving a Log cascades to its details. The join column
 * DETALHE_LOG.ID_LOG_ACOES is written from this side.
 */
package com.touchcomp.basementorlogacoes.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * One entry of the action log: who did what to which record, with a DetalheLog per property.
 */
@Entity
@Table(name = "LOG_ACOES")
public class Log {

    private Long identificador;
    private String nomeUsuario;
    private Long idUsuario;
    private Date dataCadastro;
    private String descricao;
    private String recurso;
    /**
     * Stored as text of up to 100 characters, so a record key of any type must be turned into a
     * string first.
     */
    private String idRegistro;
    private String pathClass;
    /**
     * Starts as an empty list, so details can be added to a new Log without a null check.
     */
    private List<DetalheLog> detalheLogs = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_LOG_ACOES")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "NOME_USUARIO", length = 500)
    public String getNomeUsuario() {
        return nomeUsuario;
    }

    public void setNomeUsuario(String nomeUsuario) {
        this.nomeUsuario = nomeUsuario;
    }

    @Column(name = "ID_USUARIO")
    public Long getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Long idUsuario) {
        this.idUsuario = idUsuario;
    }

    /**
     * TIMESTAMP keeps both the date and the time of day.
     */
    @Column(name = "DATA_CADASTRO")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    /**
     * Up to 2000 characters, the same limit as DetalheLog's description.
     */
    @Column(name = "DESCRICAO", length = 2000)
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Column(name = "RECURSO", length = 500)
    public String getRecurso() {
        return recurso;
    }

    public void setRecurso(String recurso) {
        this.recurso = recurso;
    }

    @Column(name = "ID_REGISTRO", length = 100)
    public String getIdRegistro() {
        return idRegistro;
    }

    public void setIdRegistro(String idRegistro) {
        this.idRegistro = idRegistro;
    }

    @Column(name = "PATH_CLASS", length = 2000)
    public String getPathClass() {
        return pathClass;
    }

    public void setPathClass(String pathClass) {
        this.pathClass = pathClass;
    }

    /**
     * Every operation cascades to the details, and orphanRemoval deletes a DetalheLog row once it
     * is taken out of this list.
     */
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "ID_LOG_ACOES")
    public List<DetalheLog> getDetalheLogs() {
        return detalheLogs;
    }

    public void setDetalheLogs(List<DetalheLog> detalheLogs) {
        this.detalheLogs = detalheLogs;
    }
}
