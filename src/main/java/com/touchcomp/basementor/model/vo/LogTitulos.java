/*
 * Entity for LOG_TITULOS that records a timestamp together with lazy links to a Titulo and a
 * TipoAlteracaoTitulo, pairing one Titulo with one change kind at one instant. Many rows may share
 * the same Titulo, forming a history that can be ordered by dataCadastro.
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
@Table(name = "LOG_TITULOS")
public class LogTitulos {

    private Long identificador;
    private Date dataCadastro;
    private TipoAlteracaoTitulo tipoAlteracaoTitulo;
    private Titulo titulo;

    @Id
    @GeneratedValue
    @Column(name = "ID_LOG_TITULOS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Unlike the DATE columns of LogRecLancCtbGerencial and LogSincLancCtbGerencial, TIMESTAMP
     * keeps the time of day, so several changes on one day stay distinguishable.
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
     * The change kind is a lazy reference rather than a code column, so reading its fields needs
     * an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_ALTERACAO_TITULO")
    public TipoAlteracaoTitulo getTipoAlteracaoTitulo() {
        return tipoAlteracaoTitulo;
    }

    public void setTipoAlteracaoTitulo(TipoAlteracaoTitulo tipoAlteracaoTitulo) {
        this.tipoAlteracaoTitulo = tipoAlteracaoTitulo;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TITULO")
    public Titulo getTitulo() {
        return titulo;
    }

    public void setTitulo(Titulo titulo) {
        this.titulo = titulo;
    }
}
