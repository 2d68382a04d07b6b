/*
 * Entity for LOTE_EVENTOS_NFE owning a list of EventoNFe for one lazily loaded Empresa. It also
 * stores a timestamp, a short status code and a text reason of up to 255 characters. Events are
 * children through EventoNFe.loteEventosNFe, which holds the foreign key, and cascade ALL with
 * orphanRemoval makes the batch control their saving and deletion.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.Date;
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
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A batch of NF-e events sent to SEFAZ together; the answer's status and reason.
 */
@Entity
@Table(name = "LOTE_EVENTOS_NFE")
public class LoteEventosNFe {

    private Long identificador;
    private Empresa empresa;
    private Date dataCadastro;
    private List<EventoNFe> eventos = new ArrayList<>();
    private Short status;
    private String motivo;

    @Id
    @GeneratedValue
    @Column(name = "ID_LOTE_EVENTOS_NFE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    /**
     * TIMESTAMP keeps the time of day, so batches created on the same day remain ordered.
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
     * Each EventoNFe must have loteEventosNFe set to this batch for the link to be stored.
     * Removing an event from the list deletes its row on flush.
     */
    @OneToMany(mappedBy = "loteEventosNFe", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<EventoNFe> getEventos() {
        return eventos;
    }

    public void setEventos(List<EventoNFe> eventos) {
        this.eventos = eventos;
    }

    /**
     * A Short code with no enumeration here, and null until a status is stored.
     */
    @Column(name = "STATUS")
    public Short getStatus() {
        return status;
    }

    public void setStatus(Short status) {
        this.status = status;
    }

    /**
     * The column is declared with length 255, so longer reasons do not fit it.
     */
    @Column(name = "MOTIVO", length = 255)
    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }
}
