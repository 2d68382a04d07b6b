/*
 * Maps a row of ITEM_EVENTO_GUIA_FOLHA that pairs a ParametrizacaoGuiaEventoFolha with a
 * TipoCalculoEvento, both through lazy foreign keys. The row has a generated key and no values of
 * its own.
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
@Table(name = "ITEM_EVENTO_GUIA_FOLHA")
public class ItemEventoGuiaFolha {

    private Long identificador;
    private ParametrizacaoGuiaEventoFolha parametrizacaoGuiaEvento;
    private TipoCalculoEvento tipoCalculo;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_EVENTO_GUIA_FOLHA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The parametrizacaoGuiaEvento property maps to column ID_PARAM_GUIA_EVENTO_FOLHA. JPQL uses
     * the property name and native SQL the column. Read the lazy reference while the persistence
     * context is open.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PARAM_GUIA_EVENTO_FOLHA")
    public ParametrizacaoGuiaEventoFolha getParametrizacaoGuiaEvento() {
        return parametrizacaoGuiaEvento;
    }

    public void setParametrizacaoGuiaEvento(ParametrizacaoGuiaEventoFolha parametrizacaoGuiaEvento) {
        this.parametrizacaoGuiaEvento = parametrizacaoGuiaEvento;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_CALCULO_EVENTO")
    public TipoCalculoEvento getTipoCalculo() {
        return tipoCalculo;
    }

    public void setTipoCalculo(TipoCalculoEvento tipoCalculo) {
        this.tipoCalculo = tipoCalculo;
    }
}
