/*
 * Maps table COMUNICADO_PRODUCAO to a header entity with a date and an Empresa, which owns a list
 * of ItemComunicadoProducao lines. The items follow the header's lifecycle through cascading and
 * orphan removal, while each item row carries the foreign key back to the header.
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
@Table(name = "COMUNICADO_PRODUCAO")
public class ComunicadoProducao {

    private Long identificador;
    private Date dataEntradaSaida;
    private Empresa empresa;
    /**
     * Starts empty, so lines can be appended to a new header straight away.
     */
    private List<ItemComunicadoProducao> itemComunicadoProducao = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_COMUNICADO_PRODUCAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Only the calendar day of dataEntradaSaida is stored.
     */
    @Column(name = "DATA_ENTRADA_SAIDA")
    @Temporal(TemporalType.DATE)
    public Date getDataEntradaSaida() {
        return dataEntradaSaida;
    }

    public void setDataEntradaSaida(Date dataEntradaSaida) {
        this.dataEntradaSaida = dataEntradaSaida;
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
     * Each ItemComunicadoProducao owns the join through its comunicadoProducao property, so it
     * must reference this header before a save. Removing an item from this list deletes its row at
     * flush, and deleting the header deletes every item.
     */
    @OneToMany(mappedBy = "comunicadoProducao", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemComunicadoProducao> getItemComunicadoProducao() {
        return itemComunicadoProducao;
    }

    public void setItemComunicadoProducao(List<ItemComunicadoProducao> itemComunicadoProducao) {
        this.itemComunicadoProducao = itemComunicadoProducao;
    }
}
