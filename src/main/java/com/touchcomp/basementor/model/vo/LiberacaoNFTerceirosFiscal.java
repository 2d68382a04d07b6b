/*
 * Maps the fiscal release of a LiberacaoNFTerceiros to a JPA entity with a Short CONFERIDA column
 * and a lazy many-to-one back link stored in ID_LIBERACAO_NF_TERCEIROS. LiberacaoNFTerceiros keeps
 * its own one-to-one column pointing here, so setting only one side leaves the other column empty.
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
@Table(name = "LIBERACAO_NF_TERCEIROS_FISCAL")
public class LiberacaoNFTerceirosFiscal {

    private Long identificador;
    private Short conferida;
    private LiberacaoNFTerceiros liberacaoNota;

    @Id
    @GeneratedValue
    @Column(name = "ID_LIBERACA_NF_TERCEIROS_FISCAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "CONFERIDA")
    public Short getConferida() {
        return conferida;
    }

    public void setConferida(Short conferida) {
        this.conferida = conferida;
    }

    /**
     * Being many-to-one, this mapping lets the schema hold several fiscal rows for one parent,
     * even though the parent refers to just one.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_LIBERACAO_NF_TERCEIROS")
    public LiberacaoNFTerceiros getLiberacaoNota() {
        return liberacaoNota;
    }

    public void setLiberacaoNota(LiberacaoNFTerceiros liberacaoNota) {
        this.liberacaoNota = liberacaoNota;
    }
}
