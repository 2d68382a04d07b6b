/*
 * Maps DE_PARA_TIPO_EVENTO_DIRF, a link row that pairs an Evento with a TipoEventoDirf through two
 * lazy many-to-one keys. This mapping declares no unique constraint, so it doesn't stop one Evento
 * from being paired with several types.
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
@Table(name = "DE_PARA_TIPO_EVENTO_DIRF")
public class DeParaTipoEventoDirf {

    private Long identificador;
    private Evento evento;
    private TipoEventoDirf tipoEventoDirf;

    @Id
    @GeneratedValue
    @Column(name = "ID_DE_PARA_TIPO_EVENTO_DIRF")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * No cascade: the Evento and TipoEventoDirf must be saved before this row.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EVENTO")
    public Evento getEvento() {
        return evento;
    }

    public void setEvento(Evento evento) {
        this.evento = evento;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_EVENTO_DIRF")
    public TipoEventoDirf getTipoEventoDirf() {
        return tipoEventoDirf;
    }

    public void setTipoEventoDirf(TipoEventoDirf tipoEventoDirf) {
        this.tipoEventoDirf = tipoEventoDirf;
    }
}
