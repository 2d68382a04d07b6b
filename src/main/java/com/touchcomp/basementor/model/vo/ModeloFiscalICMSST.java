/*
 * JPA entity for table MODELO_FISCAL_ICMSST that ties one UnidadeFederativa, through a lazy
 * foreign key, to a list of Empresa rows. The list is held in the MODELO_FISCAL_ICMSST_EMPRESA
 * join table, which this entity owns. The list starts empty, so a new instance can take companies
 * before it is saved.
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
@Table(name = "MODELO_FISCAL_ICMSST")
public class ModeloFiscalICMSST {

    private Long identificador;
    private List<Empresa> empresas = new ArrayList<>();
    private UnidadeFederativa unidadeFederativa;

    @Id
    @GeneratedValue
    @Column(name = "ID_MODELO_FISCAL_ICMSST")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Each element becomes one join-table row. With no cascade, every Empresa must already be
     * persisted, and replacing or editing the list rewrites this entity's join rows at flush.
     */
    @ManyToMany
    @JoinTable(name = "MODELO_FISCAL_ICMSST_EMPRESA",
            joinColumns = @JoinColumn(name = "ID_MODELO_FISCAL_ICMSST"),
            inverseJoinColumns = @JoinColumn(name = "ID_EMPRESA"))
    public List<Empresa> getEmpresas() {
        return empresas;
    }

    public void setEmpresas(List<Empresa> empresas) {
        this.empresas = empresas;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_UNIDADE_FEDERATIVA")
    public UnidadeFederativa getUnidadeFederativa() {
        return unidadeFederativa;
    }

    public void setUnidadeFederativa(UnidadeFederativa unidadeFederativa) {
        this.unidadeFederativa = unidadeFederativa;
    }
}
