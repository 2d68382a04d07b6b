/*
 * Records one mass boleto dispatch and links it to the Titulo, NotaFiscalPropria and Rps rows it
 * covers, each through its own join table. No list declares mappedBy, so this entity owns all
 * three links. Adding or removing elements and then saving this entity is what inserts or deletes
 * join-table rows. No cascade is set, so the linked rows are never created or removed from here
 * and must already exist.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

@Entity
@Table(name = "GERACAO_BOLETO_ENVIO_MASSA")
public class GeracaoBoletoEnvioMassa {

    private Long identificador;
    /**
     * All three lists start empty rather than null, so a new instance can be filled before its
     * first save.
     */
    private List<Titulo> listTitulo = new ArrayList<>();
    private List<NotaFiscalPropria> listNotaPropria = new ArrayList<>();
    private List<Rps> listRps = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_GERACAO_BOLETO_ENVIO_MASSA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Each element becomes one GERACAO_BOLETO_ENVIO_MASSA_TIT row that pairs this entity's id with
     * the element's ID_TITULO.
     */
    @ManyToMany
    @JoinTable(name = "GERACAO_BOLETO_ENVIO_MASSA_TIT",
            joinColumns = @JoinColumn(name = "ID_GERACAO_BOLETO_ENVIO_MASSA"),
            inverseJoinColumns = @JoinColumn(name = "ID_TITULO"))
    public List<Titulo> getListTitulo() {
        return listTitulo;
    }

    public void setListTitulo(List<Titulo> listTitulo) {
        this.listTitulo = listTitulo;
    }

    /**
     * Same pattern as the Titulo list, writing rows keyed by ID_NOTA_FISCAL_PROPRIA into
     * GERACAO_BOLETO_ENVIO_MASSA_NFP.
     */
    @ManyToMany
    @JoinTable(name = "GERACAO_BOLETO_ENVIO_MASSA_NFP",
            joinColumns = @JoinColumn(name = "ID_GERACAO_BOLETO_ENVIO_MASSA"),
            inverseJoinColumns = @JoinColumn(name = "ID_NOTA_FISCAL_PROPRIA"))
    public List<NotaFiscalPropria> getListNotaPropria() {
        return listNotaPropria;
    }

    public void setListNotaPropria(List<NotaFiscalPropria> listNotaPropria) {
        this.listNotaPropria = listNotaPropria;
    }

    /**
     * Rps links go to GERACAO_BOLETO_ENVIO_MASSA_RPS keyed by ID_RPS; the collection is fetched
     * lazily, as many-to-many defaults to.
     */
    @ManyToMany
    @JoinTable(name = "GERACAO_BOLETO_ENVIO_MASSA_RPS",
            joinColumns = @JoinColumn(name = "ID_GERACAO_BOLETO_ENVIO_MASSA"),
            inverseJoinColumns = @JoinColumn(name = "ID_RPS"))
    public List<Rps> getListRps() {
        return listRps;
    }

    public void setListRps(List<Rps> listRps) {
        this.listRps = listRps;
    }
}
