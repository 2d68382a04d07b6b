/*
 * JPA entity for a payroll contabilization setup in PARAMETRIZAC_CONTABILIZAC_FOLHA that owns four
 * child lists: collaborator types, calculation types, events and cost centres. Each child row
 * points back through a property named parametrizacaoFolha. Persist, merge and remove cascade from
 * this entity to every list.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "PARAMETRIZAC_CONTABILIZAC_FOLHA")
public class ParametrizacaoContabilizacaoFolha {

    private Long identificador;
    /**
     * The lists start empty rather than null, so a setup with no children saves without child
     * rows.
     */
    private List<ParamContabilizacaoFolhaTipoColaborador> paramTipoColaborador = new ArrayList<>();
    private List<ParamContabilizacaoFolhaTipoCalculo> paramTipoCalculo = new ArrayList<>();
    private List<ParamContabilizacaoFolhaEventos> paramEventos = new ArrayList<>();
    private List<ParamContabilizacaoFolhaCentroCusto> paramCentroCusto = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_PARAMETRIZ_CONTABILIZA_FOLHA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * mappedBy names the child's parametrizacaoFolha property, which owns the foreign key, so a
     * child added here must also get that reference set. With orphanRemoval, taking a child out of
     * this list deletes its row on flush, so edit the returned list in place.
     */
    @OneToMany(mappedBy = "parametrizacaoFolha", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ParamContabilizacaoFolhaTipoColaborador> getParamTipoColaborador() {
        return paramTipoColaborador;
    }

    /**
     * Stores the caller's list as given, without copying it or setting the back-reference on its
     * elements.
     */
    public void setParamTipoColaborador(List<ParamContabilizacaoFolhaTipoColaborador> paramTipoColaborador) {
        this.paramTipoColaborador = paramTipoColaborador;
    }

    @OneToMany(mappedBy = "parametrizacaoFolha", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ParamContabilizacaoFolhaTipoCalculo> getParamTipoCalculo() {
        return paramTipoCalculo;
    }

    public void setParamTipoCalculo(List<ParamContabilizacaoFolhaTipoCalculo> paramTipoCalculo) {
        this.paramTipoCalculo = paramTipoCalculo;
    }

    @OneToMany(mappedBy = "parametrizacaoFolha", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ParamContabilizacaoFolhaEventos> getParamEventos() {
        return paramEventos;
    }

    public void setParamEventos(List<ParamContabilizacaoFolhaEventos> paramEventos) {
        this.paramEventos = paramEventos;
    }

    @OneToMany(mappedBy = "parametrizacaoFolha", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ParamContabilizacaoFolhaCentroCusto> getParamCentroCusto() {
        return paramCentroCusto;
    }

    public void setParamCentroCusto(List<ParamContabilizacaoFolhaCentroCusto> paramCentroCusto) {
        this.paramCentroCusto = paramCentroCusto;
    }
}
