/*
 * Entity for table TIPO_DEPRECIACAO with a generated Long key, a description and a list of
 * PlanoContaBemDepreciacao rows whose persistence and removal it drives through cascading.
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
@Table(name = "TIPO_DEPRECIACAO")
public class TipoDepreciacao {

    private Long identificador;
    /**
     * Starts as an empty ArrayList so a new instance's getter never returns null.
     */
    private List<PlanoContaBemDepreciacao> planoContaBemDepr = new ArrayList<>();
    private String descricao;

    @Id
    @GeneratedValue
    @Column(name = "ID_TIPO_DEPRECIACAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Child rows own the foreign key via their tipoDepreciacao property, so set it on each item
     * before saving; cascade ALL persists and deletes them with this entity, and orphanRemoval
     * deletes any item dropped from the list.
     */
    @OneToMany(mappedBy = "tipoDepreciacao", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<PlanoContaBemDepreciacao> getPlanoContaBemDepr() {
        return planoContaBemDepr;
    }

    public void setPlanoContaBemDepr(List<PlanoContaBemDepreciacao> planoContaBemDepr) {
        this.planoContaBemDepr = planoContaBemDepr;
    }

    @Column(name = "DESCRICAO")
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
