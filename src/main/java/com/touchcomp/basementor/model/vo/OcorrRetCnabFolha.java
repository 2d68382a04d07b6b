/*
 * Maps OCORR_RET_CNAB_FOLHA as an entity that attaches a code and a description to one
 * ItemRemessaFolhaCnab through a lazy, non-cascading many-to-one. Several rows can therefore point
 * to the same item.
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
@Table(name = "OCORR_RET_CNAB_FOLHA")
public class OcorrRetCnabFolha {

    private Long identificador;
    private ItemRemessaFolhaCnab itemRemessaFolhaCnab;
    private String codigo;
    private String descricao;

    @Id
    @GeneratedValue
    @Column(name = "ID_OCORR_RET_CNAB_FOLHA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_REMESSA_FOLHA_CNAB")
    public ItemRemessaFolhaCnab getItemRemessaFolhaCnab() {
        return itemRemessaFolhaCnab;
    }

    public void setItemRemessaFolhaCnab(ItemRemessaFolhaCnab itemRemessaFolhaCnab) {
        this.itemRemessaFolhaCnab = itemRemessaFolhaCnab;
    }

    /**
     * Neither codigo nor descricao sets a length, so generated DDL gives each the JPA default of
     * 255. Nothing here checks the text or makes it unique.
     */
    @Column(name = "CODIGO")
    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    @Column(name = "DESCRICAO")
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
