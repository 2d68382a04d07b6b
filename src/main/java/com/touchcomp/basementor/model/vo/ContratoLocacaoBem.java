/*
 * Maps CONTRATO_LOCACAO_BEM to an entity with a generated key and a lazy many-to-one reference to
 * an Equipamento. The reference is stored in ID_ATIVO under the property name ativo.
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
@Table(name = "CONTRATO_LOCACAO_BEM")
public class ContratoLocacaoBem {

    private Long identificador;
    private Equipamento ativo;

    @Id
    @GeneratedValue
    @Column(name = "ID_CONTRATO_LOCACAO_BEM")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * JPQL must use the property name ativo, not the type name Equipamento. No cascade is set, so
     * the Equipamento must be saved on its own before this row is flushed.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ATIVO")
    public Equipamento getAtivo() {
        return ativo;
    }

    public void setAtivo(Equipamento ativo) {
        this.ativo = ativo;
    }
}
