/*
 * Maps ESOC_FECHAMENTO_EVENTOS_PERIOD with nothing but a generated id. It implements
 * InterfaceVOEsocial but, unlike the other implementers shown, exposes no pre-event list.
 */
package com.touchcomp.basementor.model.vo;

import com.touchcomp.basementor.model.interfaces.InterfaceVOEsocial;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ESOC_FECHAMENTO_EVENTOS_PERIOD")
public class EsocFechamentoEventosPeriodicos implements InterfaceVOEsocial {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_ESOC_FECHAMENTO_EVENTOS_PERI")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
