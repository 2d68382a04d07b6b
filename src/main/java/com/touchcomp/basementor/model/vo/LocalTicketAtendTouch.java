/*
 * Maps LOCAL_TICKET_ATEND_TOUCH to a JPA entity that holds a ticket's contact e-mail, text,
 * version code and NR_PROTOCOLO, with lazy many-to-one links to the Nodo, Usuario and Empresa
 * involved. It owns its attached LocalTicketAtendTouchFile rows and a single
 * LocalTicketAtendTouchNota, and cascades every persistence operation to both, so saving or
 * deleting the ticket saves or deletes them too.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * A support ticket opened here, with the protocol number the support service gave it.
 */
@Entity
@Table(name = "LOCAL_TICKET_ATEND_TOUCH")
public class LocalTicketAtendTouch {

    private Long identificador;
    /**
     * Column length 100 applies to schema generation; this class does not trim longer strings, and
     * the database may reject them.
     */
    private String email;
    /**
     * The column holds up to 2000 characters, and this class does not enforce that limit either.
     */
    private String observacao;
    /**
     * Plain Integer copied as given; the class attaches no check to it.
     */
    private Integer codigoVersao;
    private Nodo nodo;
    private Usuario usuario;
    private Empresa empresa;
    /**
     * Starts as an empty list, so new tickets can add files directly. Because of mappedBy, each
     * file's localTicketAtendTouch property writes the foreign key, so every file must point back
     * to this ticket, and orphanRemoval deletes a file removed from this list.
     */
    private List<LocalTicketAtendTouchFile> arquivos = new ArrayList<>();
    /**
     * Null until a number is set; no unique or non-null rule is declared for this column here.
     */
    private Long nrProtocolo;
    /**
     * Cascade ALL without orphanRemoval means removing the ticket removes the note, but setting
     * this reference to null only clears ID_NOTA_ATENDIMENTO and leaves the note row in place.
     */
    private LocalTicketAtendTouchNota notaAtendimento;

    @Id
    @GeneratedValue
    @Column(name = "ID_LOCAL_TICKET_ATEND_TOUCH")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "EMAIL", length = 100)
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Column(name = "OBSERVACAO", length = 2000)
    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    @Column(name = "CODIGO_VERSAO")
    public Integer getCodigoVersao() {
        return codigoVersao;
    }

    public void setCodigoVersao(Integer codigoVersao) {
        this.codigoVersao = codigoVersao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NODO")
    public Nodo getNodo() {
        return nodo;
    }

    public void setNodo(Nodo nodo) {
        this.nodo = nodo;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_USUARIO")
    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @OneToMany(mappedBy = "localTicketAtendTouch", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<LocalTicketAtendTouchFile> getArquivos() {
        return arquivos;
    }

    public void setArquivos(List<LocalTicketAtendTouchFile> arquivos) {
        this.arquivos = arquivos;
    }

    @Column(name = "NR_PROTOCOLO")
    public Long getNrProtocolo() {
        return nrProtocolo;
    }

    public void setNrProtocolo(Long nrProtocolo) {
        this.nrProtocolo = nrProtocolo;
    }

    @OneToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_NOTA_ATENDIMENTO")
    public LocalTicketAtendTouchNota getNotaAtendimento() {
        return notaAtendimento;
    }

    public void setNotaAtendimento(LocalTicketAtendTouchNota notaAtendimento) {
        this.notaAtendimento = notaAtendimento;
    }
}
