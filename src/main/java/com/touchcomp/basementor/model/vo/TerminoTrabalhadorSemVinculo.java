/*
 * Maps TERMINO_TRABALHADOR_SEM_VINCULO as an InterfaceVOEsocial entity that stores a termination
 * date and exposes the EsocPreEvento rows referencing it. The list is the inverse side of
 * EsocPreEvento's terminoTrabalhadorSemVinculo property, with no cascade. Adding to it alone
 * stores nothing; the link is written from the EsocPreEvento side.
 */
package com.touchcomp.basementor.model.vo;

import com.touchcomp.basementor.model.interfaces.InterfaceVOEsocial;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "TERMINO_TRABALHADOR_SEM_VINCULO")
public class TerminoTrabalhadorSemVinculo implements InterfaceVOEsocial {

    private Long identificador;
    private Date dataTermino;
    private List<EsocPreEvento> preEventosEsocial = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_TERMINO_TRABALHA_SEM_VINCULO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @OneToMany(mappedBy = "terminoTrabalhadorSemVinculo")
    public List<EsocPreEvento> getPreEventosEsocial() {
        return preEventosEsocial;
    }

    public void setPreEventosEsocial(List<EsocPreEvento> preEventosEsocial) {
        this.preEventosEsocial = preEventosEsocial;
    }

    /**
     * The DATE temporal type keeps the day only, so a time component set on the Date is not
     * persisted.
     */
    @Column(name = "DATA_TERMINO")
    @Temporal(TemporalType.DATE)
    public Date getDataTermino() {
        return dataTermino;
    }

    public void setDataTermino(Date dataTermino) {
        this.dataTermino = dataTermino;
    }
}
