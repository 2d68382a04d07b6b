/*
 * Maps a row of LANCAMENTO_VERBAS_RESCISORIAS to a JPA entity that holds only a generated key and
 * a lazy many-to-one link to TipoCalculoEvento. The mapping annotations sit on the getters, so the
 * provider reads and writes state through these accessors rather than through the fields.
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
@Table(name = "LANCAMENTO_VERBAS_RESCISORIAS")
public class LancamentoVerbasRescisorias {

    private Long identificador;
    private TipoCalculoEvento tpCalculoEvento;

    @Id
    @GeneratedValue
    @Column(name = "ID_LANCAMENTO_VERBAS_RESCISORIA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Many rows may point at one TipoCalculoEvento, and lazy fetch means the getter may hand back
     * a proxy that loads on first use.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_CALCULO_EVENTO")
    public TipoCalculoEvento getTpCalculoEvento() {
        return tpCalculoEvento;
    }

    public void setTpCalculoEvento(TipoCalculoEvento tpCalculoEvento) {
        this.tpCalculoEvento = tpCalculoEvento;
    }
}
