/*
 * Entity for ESOC_REABERTURA_EVENTOS that carries only a generated key and implements
 * InterfaceVOEsocial. EsocPreEvento references it through ID_REABERTURA_EVENTOS, and no collection
 * is mapped back here.
 */
package com.touchcomp.basementor.model.vo;

import com.touchcomp.basementor.model.interfaces.InterfaceVOEsocial;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ESOC_REABERTURA_EVENTOS")
public class EsocReaberturaEventos implements InterfaceVOEsocial {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_ESOC_REABERTURA_EVENTOS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
