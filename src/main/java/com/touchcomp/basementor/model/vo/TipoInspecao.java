/*
 * Maps TIPO_INSPECAO as a JPA entity that stores a description and links to PlanoContaGerencial,
 * CentroCusto and Escopo rows through three foreign-key columns. Each link is a lazy many-to-one,
 * so the related row is fetched only when the object returned by its getter is used. All mappings
 * sit on the getters, so the provider reads and writes state through property access.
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
@Table(name = "TIPO_INSPECAO")
public class TipoInspecao {

    private Long identificador;
    private PlanoContaGerencial planoContaGerencial;
    private CentroCusto centroCusto;
    private Escopo escopo;
    private String descricao;

    @Id
    @GeneratedValue
    @Column(name = "ID_TIPO_INSPECAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * LAZY lets the provider return a proxy, and touching its state after the persistence context
     * closes can fail.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_GERENCIAL")
    public PlanoContaGerencial getPlanoContaGerencial() {
        return planoContaGerencial;
    }

    public void setPlanoContaGerencial(PlanoContaGerencial planoContaGerencial) {
        this.planoContaGerencial = planoContaGerencial;
    }

    /**
     * Uses the same lazy pattern; ID_CENTRO_CUSTO holds the key of the referenced CentroCusto.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_CUSTO")
    public CentroCusto getCentroCusto() {
        return centroCusto;
    }

    public void setCentroCusto(CentroCusto centroCusto) {
        this.centroCusto = centroCusto;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESCOPO")
    public Escopo getEscopo() {
        return escopo;
    }

    /**
     * Assigning null clears ID_ESCOPO when the entity is flushed.
     */
    public void setEscopo(Escopo escopo) {
        this.escopo = escopo;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
