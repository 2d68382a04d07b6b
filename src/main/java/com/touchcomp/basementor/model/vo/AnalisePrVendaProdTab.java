/*
 * Maps a row of ANALISE_PR_VENDA_PROD_TAB that owns a list of AnalisePrVendaProdValor rows, and
 * defines equality by database identifier once one exists.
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
@Table(name = "ANALISE_PR_VENDA_PROD_TAB")
public class AnalisePrVendaProdTab {

    private Long identificador;
    private List<AnalisePrVendaProdValor> tabelaVariaveis = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_ANALISE_PR_VENDA_PROD_TAB")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @OneToMany(mappedBy = "analisePrVendaProdTab", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<AnalisePrVendaProdValor> getTabelaVariaveis() {
        return tabelaVariaveis;
    }

    public void setTabelaVariaveis(List<AnalisePrVendaProdValor> tabelaVariaveis) {
        this.tabelaVariaveis = tabelaVariaveis;
    }

    /**
     * Without an identifier, or against another type, an instance equals only itself. With an
     * identifier, any AnalisePrVendaProdTab or subclass with the same id is equal; the other id is
     * read through getIdentificador, so a subclass can supply it. Two new unsaved instances are
     * therefore unequal even when their lists are identical.
     */
    @Override
    public boolean equals(Object o) {
        if (identificador == null || !(o instanceof AnalisePrVendaProdTab)) {
            return this == o;
        }
        return identificador.equals(((AnalisePrVendaProdTab) o).getIdentificador());
    }

    /**
     * Matches equals: it gives the identity hash before the id is assigned and the id's hash
     * after, so the value changes at persist.
     */
    @Override
    public int hashCode() {
        return identificador == null ? super.hashCode() : identificador.hashCode();
    }
}
