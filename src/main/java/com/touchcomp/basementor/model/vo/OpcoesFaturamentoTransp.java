/*
 * Maps one row of OPCOES_FATURAMENTO_TRANSP as a JPA entity that ties a company to a Short flag
 * column, a mail server reference and a recipients text column, all named for averbação e-mail.
 * The mapping annotations sit on the getters, so the provider reads and writes state through these
 * accessors rather than through the fields.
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
@Table(name = "OPCOES_FATURAMENTO_TRANSP")
public class OpcoesFaturamentoTransp {

    private Long identificador;
    private Empresa empresa;
    /**
     * Stored as a Short rather than a boolean. No allowed values are defined here, so any Short,
     * or null, is persisted as given.
     */
    private Short enviarEmailAverbacao;
    private ServidorEmail servidorAverbacao;
    /**
     * Kept as one free-text column. This class does no splitting and no format check.
     */
    private String destinatariosAverbacao;

    @Id
    @GeneratedValue
    @Column(name = "ID_OPCOES_FATURAMENTO_TRANSP")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazy fetch loads the Empresa row only when this reference is first used, so reading it after
     * the persistence context closes can fail.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @Column(name = "ENVIAR_EMAIL_AVERBACAO")
    public Short getEnviarEmailAverbacao() {
        return enviarEmailAverbacao;
    }

    public void setEnviarEmailAverbacao(Short enviarEmailAverbacao) {
        this.enviarEmailAverbacao = enviarEmailAverbacao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SERVIDOR_AVERBACAO")
    public ServidorEmail getServidorAverbacao() {
        return servidorAverbacao;
    }

    public void setServidorAverbacao(ServidorEmail servidorAverbacao) {
        this.servidorAverbacao = servidorAverbacao;
    }

    @Column(name = "DESTINATARIOS_AVERBACAO")
    public String getDestinatariosAverbacao() {
        return destinatariosAverbacao;
    }

    public void setDestinatariosAverbacao(String destinatariosAverbacao) {
        this.destinatariosAverbacao = destinatariosAverbacao;
    }
}
