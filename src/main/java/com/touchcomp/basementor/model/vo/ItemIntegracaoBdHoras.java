/*
 * Maps a row of ITEM_INTEGRACAO_BD_HORAS to a JPA entity whose only data is a generated key and a
 * lazy many-to-one link to an ApuracaoQuantidadeBancoHoras.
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
@Table(name = "ITEM_INTEGRACAO_BD_HORAS")
public class ItemIntegracaoBdHoras {

    private Long identificador;
    private ApuracaoQuantidadeBancoHoras apuracaoHoras;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_INTEGRACAO_BD_HORAS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_APURACA_QUANTIDA_BANCO_HORAS")
    public ApuracaoQuantidadeBancoHoras getApuracaoHoras() {
        return apuracaoHoras;
    }

    public void setApuracaoHoras(ApuracaoQuantidadeBancoHoras apuracaoHoras) {
        this.apuracaoHoras = apuracaoHoras;
    }
}
