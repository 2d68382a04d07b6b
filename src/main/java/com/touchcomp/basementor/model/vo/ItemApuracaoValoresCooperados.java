/*
 * Maps one ITEM_APURACAO_VALORES_COOPERAD row that holds a person, a stored total and the
 * ItemTituloApuracCooperado rows under it. Nothing here recomputes the total from the titles, so
 * the two stay in step only if callers update both. The titles own the link through their
 * itemApuracaoCooperado property, and they are saved, deleted and orphan-removed with this row.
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

/**
 * The net value of one person in a member assessment: what it receives less what it owes, starting
 * at 0.
 */
@Entity
@Table(name = "ITEM_APURACAO_VALORES_COOPERAD")
public class ItemApuracaoValoresCooperados {

    private Long identificador;
    private Pessoa pessoa;
    /**
     * The total starts at 0.0 so a new item can be added to at once. setValor(null) is still
     * accepted.
     */
    private Double valor = 0.0;
    private List<ItemTituloApuracCooperado> titulos = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_APURACAO_VALORES_COOPER")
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

    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    /**
     * Adding a title to this list alone leaves its foreign key unset, so also set the title's
     * itemApuracaoCooperado to this row.
     */
    @OneToMany(mappedBy = "itemApuracaoCooperado", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemTituloApuracCooperado> getTitulos() {
        return titulos;
    }

    public void setTitulos(List<ItemTituloApuracCooperado> titulos) {
        this.titulos = titulos;
    }
}
