/*
 * Maps one outgoing-mail server setting: sender address, SMTP host and port, login, and two Short
 * flags for SSL and zipping. Every column is nullable here, and nothing validates a port range or
 * host format.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SERVIDOR_EMAIL")
public class ServidorEmail {

    private Long identificador;
    private String email;
    private String servidorSmtp;
    /**
     * An Integer rather than int, so an unset port is null rather than 0; callers must check
     * before use.
     */
    private Integer portaSmtp;
    private String usuario;
    private String senha;
    /**
     * This and ZIPAR_EMAILS are Short flags, not Boolean; any Short value, or null, can be stored.
     */
    private Short usarSSL;
    private Short ziparEmails;

    @Id
    @GeneratedValue
    @Column(name = "ID_SERVIDOR_EMAIL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "EMAIL")
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Column(name = "SERVIDOR_SMTP")
    public String getServidorSmtp() {
        return servidorSmtp;
    }

    public void setServidorSmtp(String servidorSmtp) {
        this.servidorSmtp = servidorSmtp;
    }

    @Column(name = "PORTA_SMTP")
    public Integer getPortaSmtp() {
        return portaSmtp;
    }

    public void setPortaSmtp(Integer portaSmtp) {
        this.portaSmtp = portaSmtp;
    }

    @Column(name = "USUARIO")
    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    @Column(name = "SENHA")
    public String getSenha() {
        return senha;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }

    @Column(name = "USAR_SSL")
    public Short getUsarSSL() {
        return usarSSL;
    }

    public void setUsarSSL(Short usarSSL) {
        this.usarSSL = usarSSL;
    }

    @Column(name = "ZIPAR_EMAILS")
    public Short getZiparEmails() {
        return ziparEmails;
    }

    public void setZiparEmails(Short ziparEmails) {
        this.ziparEmails = ziparEmails;
    }
}
