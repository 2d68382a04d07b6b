/*
 * Maps LIBERACAO_TITULOS to a JPA entity that owns a list of ItemLiberacaoTitulos. The list starts
 * empty, so the getter returns a usable list on a new instance.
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
@Table(name = "LIBERACAO_TITULOS")
public class LiberacaoTitulos {

    private Long identificador;
    private List<ItemLiberacaoTitulos> itemLiberacao = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_LIBERACAO_TITULOS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * With mappedBy, each item's liberacaoTitulos property writes the foreign key, so an added
     * item must point back to this entity. Cascade ALL persists and removes items along with this
     * entity, and orphanRemoval deletes any item taken out of the list.
     */
    @OneToMany(mappedBy = "liberacaoTitulos", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemLiberacaoTitulos> getItemLiberacao() {
        return itemLiberacao;
    }

    public void setItemLiberacao(List<ItemLiberacaoTitulos> itemLiberacao) {
        this.itemLiberacao = itemLiberacao;
    }
}
