/*
 * Maps the table REGISTRO_ADMISSAO_PRELIMINAR to a JPA entity that implements InterfaceVOEsocial
 * and holds an admission date and the EsocPreEvento rows linked to it. The provider reads and
 * writes the state through the annotated getters.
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
@Table(name = "REGISTRO_ADMISSAO_PRELIMINAR")
public class RegistroAdmissaoPreLiminar implements InterfaceVOEsocial {

    private Long identificador;
    private Date dataAdmissao;
    /**
     * Starts as an empty list, so a new, unsaved instance returns an empty list rather than null.
     */
    private List<EsocPreEvento> preEventosEsocial = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_REGISTRO_ADMISSAO_PRELIMINAR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "DATA_ADMISSAO")
    @Temporal(TemporalType.DATE)
    public Date getDataAdmissao() {
        return dataAdmissao;
    }

    public void setDataAdmissao(Date dataAdmissao) {
        this.dataAdmissao = dataAdmissao;
    }

    /**
     * EsocPreEvento.admissaoPreliminar owns the link. Adding an event to this list alone writes no
     * foreign key, and with no cascade each event must be saved on its own.
     */
    @OneToMany(mappedBy = "admissaoPreliminar")
    public List<EsocPreEvento> getPreEventosEsocial() {
        return preEventosEsocial;
    }

    public void setPreEventosEsocial(List<EsocPreEvento> preEventosEsocial) {
        this.preEventosEsocial = preEventosEsocial;
    }
}
