/*
 * Maps one row of MODELO_FISCAL_ICMSST_ITEM to a JPA entity. The row has two Short columns, four
 * lazy many-to-one links held as foreign-key columns, and two many-to-many links held in join
 * tables. The mapping annotations sit on the getters, so the persistence provider reads and writes
 * state through the getters and setters rather than the fields. The class holds no logic; it
 * carries values between the database and its callers.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "MODELO_FISCAL_ICMSST_ITEM")
public class ModeloFiscalICMSSTItem {

    private Long identificador;
    private Short consumidorFinal;
    private Short contribuinteEstado;
    private CategoriaSt categoriaST;
    private IncidenciaIcms incidenciaIcms;
    /**
     * The item points to its parent through ID_MODELO_FISCAL_ICMSST on this table, so this side
     * owns the link, and setting this field is what stores it.
     */
    private ModeloFiscalICMSST modeloFiscalICMSST;
    /**
     * Both lists start empty instead of null, so callers can add to them on a new instance without
     * calling a setter first; passing null to a setter replaces that empty list with null.
     */
    private List<Ncm> ncms = new ArrayList<>();
    private List<CNAE> cnaes = new ArrayList<>();
    private CategoriaPessoa categoriaPessoa;

    @Id
    @GeneratedValue
    @Column(name = "ID_MODELO_FISCAL_ICMSST_ITEM")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "CONSUMIDOR_FINAL")
    public Short getConsumidorFinal() {
        return consumidorFinal;
    }

    public void setConsumidorFinal(Short consumidorFinal) {
        this.consumidorFinal = consumidorFinal;
    }

    @Column(name = "CONTRIBUINTE_ESTADO")
    public Short getContribuinteEstado() {
        return contribuinteEstado;
    }

    public void setContribuinteEstado(Short contribuinteEstado) {
        this.contribuinteEstado = contribuinteEstado;
    }

    /**
     * A lazy link, so the getter may return a proxy whose state loads only while a persistence
     * context is open. This applies to each many-to-one getter in this class.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CATEGORIA_ST")
    public CategoriaSt getCategoriaST() {
        return categoriaST;
    }

    public void setCategoriaST(CategoriaSt categoriaST) {
        this.categoriaST = categoriaST;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_INCIDENCIA_ICMS")
    public IncidenciaIcms getIncidenciaIcms() {
        return incidenciaIcms;
    }

    public void setIncidenciaIcms(IncidenciaIcms incidenciaIcms) {
        this.incidenciaIcms = incidenciaIcms;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MODELO_FISCAL_ICMSST")
    public ModeloFiscalICMSST getModeloFiscalICMSST() {
        return modeloFiscalICMSST;
    }

    public void setModeloFiscalICMSST(ModeloFiscalICMSST modeloFiscalICMSST) {
        this.modeloFiscalICMSST = modeloFiscalICMSST;
    }

    /**
     * No cascade is set, so each Ncm added here must already be persisted, and only rows of the
     * join table are written. No order column is mapped, so the list order is not kept between
     * loads.
     */
    @ManyToMany
    @JoinTable(name = "MODELO_FISCAL_ICMSST_ITEM_NCM",
            joinColumns = @JoinColumn(name = "ID_MODELO_FISCAL_ICMSST_ITEM"),
            inverseJoinColumns = @JoinColumn(name = "ID_NCM"))
    public List<Ncm> getNcms() {
        return ncms;
    }

    public void setNcms(List<Ncm> ncms) {
        this.ncms = ncms;
    }

    /**
     * Works like the Ncm mapping above: the join table MODELO_FISCAL_ICMSST_ITEM_CNAE holds one
     * row per link, and each CNAE must already exist.
     */
    @ManyToMany
    @JoinTable(name = "MODELO_FISCAL_ICMSST_ITEM_CNAE",
            joinColumns = @JoinColumn(name = "ID_MODELO_FISCAL_ICMSST_ITEM"),
            inverseJoinColumns = @JoinColumn(name = "ID_CNAE"))
    public List<CNAE> getCnaes() {
        return cnaes;
    }

    public void setCnaes(List<CNAE> cnaes) {
        this.cnaes = cnaes;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CATEGORIA_PESSOA")
    public CategoriaPessoa getCategoriaPessoa() {
        return categoriaPessoa;
    }

    public void setCategoriaPessoa(CategoriaPessoa categoriaPessoa) {
        this.categoriaPessoa = categoriaPessoa;
    }
}
