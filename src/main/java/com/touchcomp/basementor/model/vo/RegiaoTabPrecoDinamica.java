/*
 * Maps the table REGIAO_TAB_PRECO_DINAMICA to a JPA entity that pairs a short description with one
 * GrupoCidades. The provider reads and writes the state through the annotated getters.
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
@Table(name = "REGIAO_TAB_PRECO_DINAMICA")
public class RegiaoTabPrecoDinamica {

    private Long identificador;
    private String descricao;
    private GrupoCidades grupoCidades;

    @Id
    @GeneratedValue
    @Column(name = "ID_REGIAO_TAB_PRECO_DINAMICA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The length of 100 applies to the generated column definition and is not checked by this
     * setter.
     */
    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * The GrupoCidades is loaded lazily, so its fields are read from the database on first access.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRUPO_CIDADES")
    public GrupoCidades getGrupoCidades() {
        return grupoCidades;
    }

    public void setGrupoCidades(GrupoCidades grupoCidades) {
        this.grupoCidades = grupoCidades;
    }
}
