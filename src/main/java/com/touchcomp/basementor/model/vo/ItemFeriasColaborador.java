/*
 * Maps one amount belonging to a FeriasColaborador in ITEM_FERIAS_COLABORADOR, linked by the lazy
 * foreign key ID_FERIAS. ItemFeriasFolha rows refer to these items.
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
@Table(name = "ITEM_FERIAS_COLABORADOR")
public class ItemFeriasColaborador {

    private Long identificador;
    private FeriasColaborador ferias;
    private Double valor;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_FERIAS_COLABORADOR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The property is named ferias although its type is FeriasColaborador, so JPQL paths use
     * ferias. Touch the lazy proxy only while the persistence context is open.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_FERIAS")
    public FeriasColaborador getFerias() {
        return ferias;
    }

    public void setFerias(FeriasColaborador ferias) {
        this.ferias = ferias;
    }

    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }
}
