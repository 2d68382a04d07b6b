/*
 * JPA entity for ITEM_COMPLEMENTO_SALARIO_EVENTO that groups per-period rows under one
 * CalculoComplementoSalario and one TipoCalculoEvento. The itensPeriodo list starts empty rather
 * than null. It is the inverse side of ItemCompSalarioEventoPeriodo.itemEvento, so persist, merge
 * and remove cascade from this entity to its period rows.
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
@Table(name = "ITEM_COMPLEMENTO_SALARIO_EVENTO")
public class ItemComplementoSalarioEvento {

    private Long identificador;
    private TipoCalculoEvento tipoCalculo;
    private CalculoComplementoSalario complementoSalario;
    private List<ItemCompSalarioEventoPeriodo> itensPeriodo = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_COMPLEMENTO_SAL_EVENTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_CALCULO_EVENTO")
    public TipoCalculoEvento getTipoCalculo() {
        return tipoCalculo;
    }

    public void setTipoCalculo(TipoCalculoEvento tipoCalculo) {
        this.tipoCalculo = tipoCalculo;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CALCULO_COMPLEMENTO_SALARIO")
    public CalculoComplementoSalario getComplementoSalario() {
        return complementoSalario;
    }

    public void setComplementoSalario(CalculoComplementoSalario complementoSalario) {
        this.complementoSalario = complementoSalario;
    }

    /**
     * Because of orphanRemoval, removing an element from this list deletes its row. Adding an
     * element inserts a row with the right key only if that element's setItemEvento was also
     * called with this entity.
     */
    @OneToMany(mappedBy = "itemEvento", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemCompSalarioEventoPeriodo> getItensPeriodo() {
        return itensPeriodo;
    }

    /**
     * The setter stores the given list object itself, so passing null makes getItensPeriodo return
     * null.
     */
    public void setItensPeriodo(List<ItemCompSalarioEventoPeriodo> itensPeriodo) {
        this.itensPeriodo = itensPeriodo;
    }
}
