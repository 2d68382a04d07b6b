/*
 * Holds one accounting setup keyed by a NaturezaRequisicao and a GrupoEmpresa, and owns two child
 * lists of ParametrizacaoCtbSubEspecie and ParametrizacaoCtbProduto rows that point back here
 * through ID_PARAMETRIZACA_CTB_REQUISICAO. Both lists cascade every operation and remove orphans.
 * Saving or deleting this entity therefore saves or deletes its children, and a child dropped from
 * a list has its row deleted at flush. The children own the foreign key, so each added child must
 * also have its parametrizacaoCtbRequisicao set to this object.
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
import javax.persistence.Table;

@Entity
@Table(name = "PARAMETRIZACAO_CTB_REQUISICAO")
public class ParametrizacaoCtbRequisicao {

    private Long identificador;
    /**
     * Both lists start empty rather than null, so a new instance can take children straight away.
     */
    private List<ParametrizacaoCtbSubEspecie> parametrizacaoCtbEspecie = new ArrayList<>();
    private List<ParametrizacaoCtbProduto> parametrizacaoCtbProduto = new ArrayList<>();
    private NaturezaRequisicao naturezaRequisicao;
    private GrupoEmpresa grupoEmpresa;

    @Id
    @GeneratedValue
    @Column(name = "ID_PARAMETRIZACA_CTB_REQUISICAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @OneToMany(mappedBy = "parametrizacaoCtbRequisicao", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ParametrizacaoCtbSubEspecie> getParametrizacaoCtbEspecie() {
        return parametrizacaoCtbEspecie;
    }

    /**
     * Swaps the list object itself; the cascade and orphan rules then apply to the new list's
     * contents.
     */
    public void setParametrizacaoCtbEspecie(List<ParametrizacaoCtbSubEspecie> parametrizacaoCtbEspecie) {
        this.parametrizacaoCtbEspecie = parametrizacaoCtbEspecie;
    }

    @OneToMany(mappedBy = "parametrizacaoCtbRequisicao", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ParametrizacaoCtbProduto> getParametrizacaoCtbProduto() {
        return parametrizacaoCtbProduto;
    }

    public void setParametrizacaoCtbProduto(List<ParametrizacaoCtbProduto> parametrizacaoCtbProduto) {
        this.parametrizacaoCtbProduto = parametrizacaoCtbProduto;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NATUREZA_REQUISICAO")
    public NaturezaRequisicao getNaturezaRequisicao() {
        return naturezaRequisicao;
    }

    public void setNaturezaRequisicao(NaturezaRequisicao naturezaRequisicao) {
        this.naturezaRequisicao = naturezaRequisicao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRUPO_EMPRESA")
    public GrupoEmpresa getGrupoEmpresa() {
        return grupoEmpresa;
    }

    public void setGrupoEmpresa(GrupoEmpresa grupoEmpresa) {
        this.grupoEmpresa = grupoEmpresa;
    }
}
