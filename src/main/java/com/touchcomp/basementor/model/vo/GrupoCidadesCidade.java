/*
 * Maps one membership row linking a GrupoCidades to a Cidade, with its own ATIVO flag. Each
 * membership row belongs to a single group and is the owning side of the group's cidades
 * collection.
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
@Table(name = "GRUPO_CIDADES_CIDADE")
public class GrupoCidadesCidade {

    private Long identificador;
    private GrupoCidades grupoCidades;
    private Cidade cidade;
    private Short ativo;

    @Id
    @GeneratedValue
    @Column(name = "ID_GRUPO_CIDADES_CIDADE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * ID_GRUPO_CIDADES is written from this property; adding the entry only to the group's list
     * does not set it.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRUPO_CIDADES")
    public GrupoCidades getGrupoCidades() {
        return grupoCidades;
    }

    public void setGrupoCidades(GrupoCidades grupoCidades) {
        this.grupoCidades = grupoCidades;
    }

    /**
     * The Cidade is lazy, so only ID_CIDADE is read with the row. Nothing here stops the same city
     * being added to a group twice.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CIDADE")
    public Cidade getCidade() {
        return cidade;
    }

    public void setCidade(Cidade cidade) {
        this.cidade = cidade;
    }

    /**
     * This flag is stored per membership and is not checked against any set of values here.
     */
    @Column(name = "ATIVO")
    public Short getAtivo() {
        return ativo;
    }

    public void setAtivo(Short ativo) {
        this.ativo = ativo;
    }
}
