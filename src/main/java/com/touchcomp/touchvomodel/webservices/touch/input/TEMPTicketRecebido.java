/*
 * Input of a ticket raised from a local installation. It carries the reporting user as a
 * TEMPUsuario and any attachments as nested VOTicketFile entries, along with the sender's local
 * ticket ID, e-mail, remark, version code and node.
 */
package com.touchcomp.touchvomodel.webservices.touch.input;

import java.util.List;

public class TEMPTicketRecebido {

    private Long localTicketID;
    private String email;
    private String observacao;
    private Integer codigoVersao;
    private Long idNodo;
    private TEMPUsuario usuario;
    /**
     * Null until set, not an empty list, so receivers must check it before iterating.
     */
    private List<VOTicketFile> files;

    public Long getLocalTicketID() {
        return localTicketID;
    }

    public void setLocalTicketID(Long localTicketID) {
        this.localTicketID = localTicketID;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public Integer getCodigoVersao() {
        return codigoVersao;
    }

    public void setCodigoVersao(Integer codigoVersao) {
        this.codigoVersao = codigoVersao;
    }

    public Long getIdNodo() {
        return idNodo;
    }

    public void setIdNodo(Long idNodo) {
        this.idNodo = idNodo;
    }

    public TEMPUsuario getUsuario() {
        return usuario;
    }

    public void setUsuario(TEMPUsuario usuario) {
        this.usuario = usuario;
    }

    public List<VOTicketFile> getFiles() {
        return files;
    }

    public void setFiles(List<VOTicketFile> files) {
        this.files = files;
    }

    /**
     * Static nested, so instances can be built without an outer instance. fileContent is a String,
     * so binary attachments must already be encoded as text before they are set.
     */
    public static class VOTicketFile {

        private String descricao;
        private String fileContent;

        public String getDescricao() {
            return descricao;
        }

        public void setDescricao(String descricao) {
            this.descricao = descricao;
        }

        public String getFileContent() {
            return fileContent;
        }

        public void setFileContent(String fileContent) {
            this.fileContent = fileContent;
        }
    }
}
