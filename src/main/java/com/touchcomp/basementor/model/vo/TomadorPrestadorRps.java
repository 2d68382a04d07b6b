/*
 * JPA entity for TOMADOR_PRESTADOR_RPS that links a Pessoa to two PlanoConta accounts, holds a
 * TIPO_ISS code and keeps a child list of UnidadeFatTomPrestRPS rows. This parent drives the
 * children's lifecycle through cascade and orphan removal, while the foreign key itself sits on
 * the child side.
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
@Table(name = "TOMADOR_PRESTADOR_RPS")
public class TomadorPrestadorRps {

    private Long identificador;
    private Pessoa pessoa;
    /**
     * Both PlanoConta fields target the same entity type but use separate columns,
     * ID_PLANO_CONTA_CLIENTE and ID_PLANO_CONTA_FORNECEDOR, so they may point to different
     * accounts or to the same one.
     */
    private PlanoConta planoContaCliente;
    private PlanoConta planoContaFornecedor;
    private Short tipoIss;
    /**
     * Starts as an empty list, so callers can add children to a new instance without a null check.
     */
    private List<UnidadeFatTomPrestRPS> unidadesFat = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_TOMADOR_PRESTADOR_RPS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA")
    public Pessoa getPessoa() {
        return pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_CLIENTE")
    public PlanoConta getPlanoContaCliente() {
        return planoContaCliente;
    }

    public void setPlanoContaCliente(PlanoConta planoContaCliente) {
        this.planoContaCliente = planoContaCliente;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_FORNECEDOR")
    public PlanoConta getPlanoContaFornecedor() {
        return planoContaFornecedor;
    }

    public void setPlanoContaFornecedor(PlanoConta planoContaFornecedor) {
        this.planoContaFornecedor = planoContaFornecedor;
    }

    @Column(name = "TIPO_ISS")
    public Short getTipoIss() {
        return tipoIss;
    }

    public void setTipoIss(Short tipoIss) {
        this.tipoIss = tipoIss;
    }

    /**
     * Because of mappedBy, each child's tomadorPrestadorRPS property writes the foreign key, so an
     * element added here without that back reference stays unlinked. Removing an element from the
     * list deletes that child row because of orphanRemoval.
     */
    @OneToMany(mappedBy = "tomadorPrestadorRPS", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<UnidadeFatTomPrestRPS> getUnidadesFat() {
        return unidadesFat;
    }

    public void setUnidadesFat(List<UnidadeFatTomPrestRPS> unidadesFat) {
        this.unidadesFat = unidadesFat;
    }
}
