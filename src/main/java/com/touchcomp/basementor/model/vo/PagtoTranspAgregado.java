/*
 * Maps PAGTO_TRANSP_AGREGADO rows to a JPA entity for one TransportadorAgregado and
 * ConjuntoTransportador on a payment date. It gathers two owned child lists,
 * ItemConsumoPagtoTranspAgregado and ItemEventoPagtoTranspAgregado, and three link lists of Cte,
 * Rps and Titulo records. The owned lists cascade every operation and delete orphans. The three
 * link lists are stored in join tables and cascade nothing. Annotations on the getters give
 * property access, so the provider reads and replaces these lists through the accessors.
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
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "PAGTO_TRANSP_AGREGADO")
public class PagtoTranspAgregado {

    private Long identificador;
    /**
     * Every collection field starts as an empty list, so items can be added before the entity is
     * loaded or saved.
     */
    private List<ItemConsumoPagtoTranspAgregado> itemConsumoPagtoTranspAgregado = new ArrayList<>();
    private TransportadorAgregado transportadorAgregado;
    private Date dataPagamento;
    private ConjuntoTransportador conjuntoTransportador;
    private List<Cte> ctes = new ArrayList<>();
    private List<Rps> preRps = new ArrayList<>();
    private List<Titulo> adiantamentos = new ArrayList<>();
    private List<ItemEventoPagtoTranspAgregado> itemEventoPagtoTranspAgregado = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_PAGTO_TRANSP_AGREGADO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Child rows own the foreign key through their pagtoTranspAgregado property, so each added
     * item must point back here. With orphanRemoval, taking an item out of this list deletes its
     * row on flush.
     */
    @OneToMany(mappedBy = "pagtoTranspAgregado", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemConsumoPagtoTranspAgregado> getItemConsumoPagtoTranspAgregado() {
        return itemConsumoPagtoTranspAgregado;
    }

    public void setItemConsumoPagtoTranspAgregado(List<ItemConsumoPagtoTranspAgregado> itemConsumoPagtoTranspAgregado) {
        this.itemConsumoPagtoTranspAgregado = itemConsumoPagtoTranspAgregado;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TRANSPORTADOR_AGREGADO")
    public TransportadorAgregado getTransportadorAgregado() {
        return transportadorAgregado;
    }

    public void setTransportadorAgregado(TransportadorAgregado transportadorAgregado) {
        this.transportadorAgregado = transportadorAgregado;
    }

    /**
     * Date only; any time of day is not persisted.
     */
    @Column(name = "DATA_PAGAMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataPagamento() {
        return dataPagamento;
    }

    public void setDataPagamento(Date dataPagamento) {
        this.dataPagamento = dataPagamento;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONJUNTO_TRANSPORTADOR")
    public ConjuntoTransportador getConjuntoTransportador() {
        return conjuntoTransportador;
    }

    public void setConjuntoTransportador(ConjuntoTransportador conjuntoTransportador) {
        this.conjuntoTransportador = conjuntoTransportador;
    }

    /**
     * This side owns PAGTO_TRANSP_AGREG_CTE, so adding or removing a Cte changes only join rows,
     * never the Cte row itself. With no cascade, each Cte must already be persistent. ManyToMany
     * defaults to lazy fetch.
     */
    @ManyToMany
    @JoinTable(name = "PAGTO_TRANSP_AGREG_CTE",
            joinColumns = @JoinColumn(name = "ID_PAGTO_TRANSP_AGREGADO"),
            inverseJoinColumns = @JoinColumn(name = "ID_CTE"))
    public List<Cte> getCtes() {
        return ctes;
    }

    public void setCtes(List<Cte> ctes) {
        this.ctes = ctes;
    }

    /**
     * Same owning join-table pattern as the Cte list, using PAGTO_TRANSP_AGREG_RPS with ID_RPS as
     * the inverse column; the Rps records must already exist.
     */
    @ManyToMany
    @JoinTable(name = "PAGTO_TRANSP_AGREG_RPS",
            joinColumns = @JoinColumn(name = "ID_PAGTO_TRANSP_AGREGADO"),
            inverseJoinColumns = @JoinColumn(name = "ID_RPS"))
    public List<Rps> getPreRps() {
        return preRps;
    }

    public void setPreRps(List<Rps> preRps) {
        this.preRps = preRps;
    }

    /**
     * Titulo records are linked through PAGTO_TRANSP_AGREG_ADIANT; clearing this list deletes only
     * those join rows, not the Titulo records.
     */
    @ManyToMany
    @JoinTable(name = "PAGTO_TRANSP_AGREG_ADIANT",
            joinColumns = @JoinColumn(name = "ID_PAGTO_TRANSP_AGREGADO"),
            inverseJoinColumns = @JoinColumn(name = "ID_TITULO"))
    public List<Titulo> getAdiantamentos() {
        return adiantamentos;
    }

    public void setAdiantamentos(List<Titulo> adiantamentos) {
        this.adiantamentos = adiantamentos;
    }

    /**
     * Same ownership and orphan rules as the ItemConsumoPagtoTranspAgregado list: each
     * ItemEventoPagtoTranspAgregado must reference this payment, and items removed from the list
     * are deleted.
     */
    @OneToMany(mappedBy = "pagtoTranspAgregado", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemEventoPagtoTranspAgregado> getItemEventoPagtoTranspAgregado() {
        return itemEventoPagtoTranspAgregado;
    }

    public void setItemEventoPagtoTranspAgregado(List<ItemEventoPagtoTranspAgregado> itemEventoPagtoTranspAgregado) {
        this.itemEventoPagtoTranspAgregado = itemEventoPagtoTranspAgregado;
    }
}
