/*
 * JPA entity mapped to TITULO_ARQUIVO_SERASA that links one row to a Titulo, a LogTitulos and a
 * BaixaTitulo through three lazy foreign keys. The mapping annotations sit on the getters, so the
 * provider reads and writes state through these accessors. Each convenience constructor fills
 * exactly one of the three references and leaves the other two null.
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

@Entity
@Table(name = "TITULO_ARQUIVO_SERASA")
public class TituloArquivoSerasa {

    /**
     * Null until the persistence provider generates the key when the row is persisted.
     */
    private Long identificador;
    private Titulo titulo;
    private LogTitulos logTitulos;
    private BaixaTitulo baixaTitulo;

    public TituloArquivoSerasa() {
    }

    /**
     * Sets only the baixa reference. Titulo and logTitulos stay null, so ID_TITULO and
     * ID_LOG_TITULOS are written as NULL unless they are set later.
     */
    public TituloArquivoSerasa(BaixaTitulo baixaTitulo) {
        this.baixaTitulo = baixaTitulo;
    }

    public TituloArquivoSerasa(LogTitulos logTitulos) {
        this.logTitulos = logTitulos;
    }

    public TituloArquivoSerasa(Titulo titulo) {
        this.titulo = titulo;
    }

    @Id
    @GeneratedValue
    @Column(name = "ID_TITULO_ARQUIVO_SERASA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TITULO")
    public Titulo getTitulo() {
        return titulo;
    }

    public void setTitulo(Titulo titulo) {
        this.titulo = titulo;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_LOG_TITULOS")
    public LogTitulos getLogTitulos() {
        return logTitulos;
    }

    public void setLogTitulos(LogTitulos logTitulos) {
        this.logTitulos = logTitulos;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_BAIXA_TITULO")
    public BaixaTitulo getBaixaTitulo() {
        return baixaTitulo;
    }

    public void setBaixaTitulo(BaixaTitulo baixaTitulo) {
        this.baixaTitulo = baixaTitulo;
    }
}
