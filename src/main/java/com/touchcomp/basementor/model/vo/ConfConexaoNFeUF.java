/*
 * Maps table CONF_CONEXAO_N_FE_UF to an entity that groups UnidadeFederativa records through join
 * table CONF_CONEXAO_NFE_UF_ESTADOS and ties the group to one VersaoNFe. Both associations are
 * loaded lazily and neither cascades.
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
@Table(name = "CONF_CONEXAO_N_FE_UF")
public class ConfConexaoNFeUF {

    private Long identificador;
    private List<UnidadeFederativa> unidadesFederativas = new ArrayList<>();
    private VersaoNFe versaoNFe;

    @Id
    @GeneratedValue
    @Column(name = "ID_CONF_CONEXAO_N_FE_UF")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Changing this list rewrites only rows in CONF_CONEXAO_NFE_UF_ESTADOS, and the referenced
     * states are never created or removed here. The same state may appear in several
     * configurations.
     */
    @ManyToMany
    @JoinTable(name = "CONF_CONEXAO_NFE_UF_ESTADOS",
            joinColumns = @JoinColumn(name = "ID_CONF_CONEXAO_N_FE_UF"),
            inverseJoinColumns = @JoinColumn(name = "ID_UNIDADE_FEDERATIVA"))
    public List<UnidadeFederativa> getUnidadesFederativas() {
        return unidadesFederativas;
    }

    public void setUnidadesFederativas(List<UnidadeFederativa> unidadesFederativas) {
        this.unidadesFederativas = unidadesFederativas;
    }

    /**
     * The version is referenced through ID_VERSAO_NFE and loaded lazily. A null value leaves that
     * column empty.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_VERSAO_NFE")
    public VersaoNFe getVersaoNFe() {
        return versaoNFe;
    }

    public void setVersaoNFe(VersaoNFe versaoNFe) {
        this.versaoNFe = versaoNFe;
    }
}
