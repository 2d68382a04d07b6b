/*
 * Maps the table REQUISICAO to a JPA entity for a requisition. It holds a company, a requisition
 * date and its ItemRequisicao rows. The items are owned by the requisition through a cascading
 * one-to-many. Each item holds the foreign key back to it.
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

@Entity
@Table(name = "REQUISICAO")
public class Requisicao {

    private Long identificador;
    private Empresa empresa;
    private Date dataRequisicao;
    /**
     * Starts empty, so a new requisition can take items before its first save.
     */
    private List<ItemRequisicao> itensRequisicao = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_REQUISICAO")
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
     * Only the day of the requisition is stored.
     */
    @Column(name = "DATA_REQUISICAO")
    @Temporal(TemporalType.DATE)
    public Date getDataRequisicao() {
        return dataRequisicao;
    }

    public void setDataRequisicao(Date dataRequisicao) {
        this.dataRequisicao = dataRequisicao;
    }

    /**
     * Saving or deleting the requisition does the same to its items. An item taken out of this
     * list is deleted on flush. ItemRequisicao.requisicao writes the link, so it must be set on
     * each item added.
     */
    @OneToMany(mappedBy = "requisicao", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemRequisicao> getItensRequisicao() {
        return itensRequisicao;
    }

    public void setItensRequisicao(List<ItemRequisicao> itensRequisicao) {
        this.itensRequisicao = itensRequisicao;
    }
}
