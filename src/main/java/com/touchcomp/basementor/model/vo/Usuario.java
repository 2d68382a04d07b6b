/*
 * Maps USUARIO, linking each user lazily to a Grupo, a Pessoa, and the ModeloEmail and
 * ServidorEmail named for cotacao, plus a codigoRegistro and a timestamp column. Equality follows
 * the database key once one is assigned. toString prints the linked person's name, which reads
 * through the lazy Pessoa.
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
import java.util.Date;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "USUARIO")
public class Usuario {

    private Long identificador;
    private Grupo grupo;
    private Pessoa pessoa;
    private ModeloEmail modeloEmailCotacao;
    private ServidorEmail servidorEmailCotacao;
    private Long codigoRegistro;
    private Date dataSincTouch;

    @Id
    @GeneratedValue
    @Column(name = "ID_USUARIO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRUPO")
    public Grupo getGrupo() {
        return grupo;
    }

    public void setGrupo(Grupo grupo) {
        this.grupo = grupo;
    }

    /**
     * Lazy many-to-one; toString reads through this link, so printing a user can trigger a load.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA")
    public Pessoa getPessoa() {
        return pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MODELO_EMAIL_COTACAO")
    public ModeloEmail getModeloEmailCotacao() {
        return modeloEmailCotacao;
    }

    public void setModeloEmailCotacao(ModeloEmail modeloEmailCotacao) {
        this.modeloEmailCotacao = modeloEmailCotacao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SERVIDOR_EMAIL_COTACAO")
    public ServidorEmail getServidorEmailCotacao() {
        return servidorEmailCotacao;
    }

    public void setServidorEmailCotacao(ServidorEmail servidorEmailCotacao) {
        this.servidorEmailCotacao = servidorEmailCotacao;
    }

    @Override
    public boolean equals(Object o) {
        // Only the same object is equal while identificador is null or when o is not a Usuario.
        // Once saved, two instances with the same id are equal even if they were loaded in
        // different sessions.
        if (identificador == null || !(o instanceof Usuario)) {
            return this == o;
        }
        return identificador.equals(((Usuario) o).getIdentificador());
    }

    @Override
    public int hashCode() {
        // The same key gives the same hash, and an unsaved user uses the identity hash.
        return identificador == null ? super.hashCode() : identificador.hashCode();
    }

    @Column(name = "CODIGO_REGISTRO")
    public Long getCodigoRegistro() {
        return codigoRegistro;
    }

    public void setCodigoRegistro(Long codigoRegistro) {
        this.codigoRegistro = codigoRegistro;
    }

    /**
     * Stores both date and time, and nothing in this class updates it.
     */
    @Column(name = "DATA_SINC_TOUCH")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataSincTouch() {
        return dataSincTouch;
    }

    public void setDataSincTouch(Date dataSincTouch) {
        this.dataSincTouch = dataSincTouch;
    }

    @Override
    public String toString() {
        // Returns the literal text null when no Pessoa is linked. Otherwise it reads the Pessoa's
        // name, which can throw Hibernate's lazy-initialization error on a detached user whose
        // proxy was never loaded.
        return getPessoa() != null ? String.valueOf(getPessoa().getNome()) : "null";
    }
}
