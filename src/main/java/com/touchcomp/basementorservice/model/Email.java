/*
 * Plain holder for an outgoing message; it sends nothing and checks none of its values. Only the
 * HTML flag is fixed at construction, and every other property is set afterwards.
 */
package com.touchcomp.basementorservice.model;

import com.touchcomp.basementor.model.vo.ServidorEmail;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A message to send through a mail server: its sender, recipients, subject, body (plain text or
 * HTML) and attached files, sent one by one or in a single zip.
 */
public class Email {

    /**
     * The field is final, so a message's format can't change after creation; switching between
     * plain text and HTML needs a new Email.
     */
    private final boolean html;
    private ServidorEmail servidor;
    private String remetente;
    /**
     * Recipients and attachments start as empty lists, so their getters return null only after a
     * setter is given null.
     */
    private Collection<String> destinatarios = new ArrayList<>();
    private String assunto;
    private String corpoMensagem;
    private List<File> anexos = new ArrayList<>();
    /**
     * False by default, because boolean fields start as false.
     */
    private boolean ziparAnexos;

    public Email(boolean html) {
        this.html = html;
    }

    public boolean isHtml() {
        return html;
    }

    public ServidorEmail getServidor() {
        return servidor;
    }

    public void setServidor(ServidorEmail servidor) {
        this.servidor = servidor;
    }

    public String getRemetente() {
        return remetente;
    }

    public void setRemetente(String remetente) {
        this.remetente = remetente;
    }

    public Collection<String> getDestinatarios() {
        return destinatarios;
    }

    /**
     * Stores the given collection itself, not a copy, so later changes by the caller show through.
     */
    public void setDestinatarios(Collection<String> destinatarios) {
        this.destinatarios = destinatarios;
    }

    public String getAssunto() {
        return assunto;
    }

    public void setAssunto(String assunto) {
        this.assunto = assunto;
    }

    public String getCorpoMensagem() {
        return corpoMensagem;
    }

    public void setCorpoMensagem(String corpoMensagem) {
        this.corpoMensagem = corpoMensagem;
    }

    public List<File> getAnexos() {
        return anexos;
    }

    public void setAnexos(List<File> anexos) {
        this.anexos = anexos;
    }

    public boolean isZiparAnexos() {
        return ziparAnexos;
    }

    public void setZiparAnexos(boolean ziparAnexos) {
        this.ziparAnexos = ziparAnexos;
    }
}
