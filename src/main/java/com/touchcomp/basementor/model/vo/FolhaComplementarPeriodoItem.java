/*
 * Maps FOLHA_COMPLEMENTAR_PERIODO_ITEM, a single valorComplemento tied to a
 * FolhaComplementarPeriodo and to a TipoCalculoEvento. This class owns the parent link, so the
 * parent's foreign key column is filled from the reference held here, and both references load
 * lazily.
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
@Table(name = "FOLHA_COMPLEMENTAR_PERIODO_ITEM")
public class FolhaComplementarPeriodoItem {

    private Long identificador;
    private FolhaComplementarPeriodo folhaComplementarPeriodo;
    private TipoCalculoEvento tipoCalculoEvento;
    private Double valorComplemento;

    @Id
    @GeneratedValue
    @Column(name = "ID_FOLHA_COMPLEMENTAR_PERIODO_I")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Set this to the parent whose list holds the item. The parent's cascade saves the item, but
     * only this reference fills ID_FOLHA_COMPLEMENTAR_PERIODO.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_FOLHA_COMPLEMENTAR_PERIODO")
    public FolhaComplementarPeriodo getFolhaComplementarPeriodo() {
        return folhaComplementarPeriodo;
    }

    public void setFolhaComplementarPeriodo(FolhaComplementarPeriodo folhaComplementarPeriodo) {
        this.folhaComplementarPeriodo = folhaComplementarPeriodo;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_CALCULO_EVENTO")
    public TipoCalculoEvento getTipoCalculoEvento() {
        return tipoCalculoEvento;
    }

    public void setTipoCalculoEvento(TipoCalculoEvento tipoCalculoEvento) {
        this.tipoCalculoEvento = tipoCalculoEvento;
    }

    /**
     * Nullable Double: a NULL column reads back as null, not 0.
     */
    @Column(name = "VALOR_COMPLEMENTO")
    public Double getValorComplemento() {
        return valorComplemento;
    }

    public void setValorComplemento(Double valorComplemento) {
        this.valorComplemento = valorComplemento;
    }
}
