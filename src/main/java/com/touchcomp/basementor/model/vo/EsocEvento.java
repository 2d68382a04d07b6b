/*
 * Persists an event's STATUS code and NR_RECIBO text, and links back to the EsocPreEvento that
 * owns their one-to-one relation.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name = "ESOC_EVENTO")
public class EsocEvento {

    private Long identificador;
    private Short status;
    private String nrRecibo;
    private EsocPreEvento preEvento;

    @Id
    @GeneratedValue
    @Column(name = "ID_ESOC_EVENTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "STATUS")
    public Short getStatus() {
        return status;
    }

    public void setStatus(Short status) {
        this.status = status;
    }

    @Column(name = "NR_RECIBO")
    public String getNrRecibo() {
        return nrRecibo;
    }

    public void setNrRecibo(String nrRecibo) {
        this.nrRecibo = nrRecibo;
    }

    /**
     * Because of mappedBy, EsocPreEvento.esocEvento holds the key, so setPreEvento alone does not
     * link the two in the database. No fetch type is given, so the JPA default of eager loading
     * applies.
     */
    @OneToOne(mappedBy = "esocEvento")
    public EsocPreEvento getPreEvento() {
        return preEvento;
    }

    public void setPreEvento(EsocPreEvento preEvento) {
        this.preEvento = preEvento;
    }
}
