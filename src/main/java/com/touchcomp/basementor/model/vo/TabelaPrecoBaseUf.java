/*
 * Maps TABELA_PRECO_BASE_UF rows, each linking one TabelaPrecoBase to one UnidadeFederativa with a
 * Short ativo flag. These rows make up TabelaPrecoBase.getUfs, which cascades every operation to
 * them and deletes any row dropped from that list.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "TABELA_PRECO_BASE_UF")
public class TabelaPrecoBaseUf {

    private Long identificador;
    private TabelaPrecoBase tabelaPrecoBase;
    private UnidadeFederativa unidadeFederativa;
    private Short ativo;

    @Id
    @GeneratedValue
    @Column(name = "ID_TABELA_PRECO_BASE_UF")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This owning reference is what writes ID_TABELA_PRECO_BASE, so it must name the same table
     * whose ufs list holds the row; the list alone does not set it.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TABELA_PRECO_BASE")
    public TabelaPrecoBase getTabelaPrecoBase() {
        return tabelaPrecoBase;
    }

    public void setTabelaPrecoBase(TabelaPrecoBase tabelaPrecoBase) {
        this.tabelaPrecoBase = tabelaPrecoBase;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_UNIDADE_FEDERATIVA")
    public UnidadeFederativa getUnidadeFederativa() {
        return unidadeFederativa;
    }

    public void setUnidadeFederativa(UnidadeFederativa unidadeFederativa) {
        this.unidadeFederativa = unidadeFederativa;
    }

    /**
     * ativo has no default and is null on a new instance until it is set.
     */
    @Column(name = "ATIVO")
    public Short getAtivo() {
        return ativo;
    }

    public void setAtivo(Short ativo) {
        this.ativo = ativo;
    }
}
