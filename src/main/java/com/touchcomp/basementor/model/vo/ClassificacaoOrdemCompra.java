/*
 * Maps CLASSIFICACAO_ORDEM_COMPRA to an entity with a generated key and a description. Once saved,
 * it is compared by key, and it is displayed by its description.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CLASSIFICACAO_ORDEM_COMPRA")
public class ClassificacaoOrdemCompra {

    private Long identificador;
    private String descricao;

    @Id
    @GeneratedValue
    @Column(name = "ID_CLASSIFICACAO_ORDEM_COMPRA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Override
    public boolean equals(Object o) {
        // Unsaved or foreign objects compare by identity; two instances with key 7 are equal
        // whatever their descriptions.
        if (identificador == null || !(o instanceof ClassificacaoOrdemCompra)) {
            return this == o;
        }
        return identificador.equals(((ClassificacaoOrdemCompra) o).getIdentificador());
    }

    @Override
    public int hashCode() {
        // The hash follows the same rule, so it changes when the key is first assigned.
        return identificador == null ? super.hashCode() : identificador.hashCode();
    }

    @Override
    public String toString() {
        // A null description prints as the text null.
        return String.valueOf(getDescricao());
    }
}
