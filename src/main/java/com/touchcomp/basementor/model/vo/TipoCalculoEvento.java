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
@Table(name = "TIPO_CALCULO_EVENTO")
public class TipoCalculoEvento {

    private Long identificador;
    private Short compoeDissidioColetivo;
    private Short media13Salario;
    private Evento evento;
    private PlanoConta planoContaDeb;
    private PlanoConta planoContaCred;

    @Id
    @GeneratedValue
    @Column(name = "ID_TIPO_CALCULO_EVENTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "COMPOE_DISSIDIO_COLETIVO")
    public Short getCompoeDissidioColetivo() {
        return compoeDissidioColetivo;
    }

    public void setCompoeDissidioColetivo(Short compoeDissidioColetivo) {
        this.compoeDissidioColetivo = compoeDissidioColetivo;
    }

    @Column(name = "MEDIA_13_SALARIO")
    public Short getMedia13Salario() {
        return media13Salario;
    }

    public void setMedia13Salario(Short media13Salario) {
        this.media13Salario = media13Salario;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EVENTO")
    public Evento getEvento() {
        return evento;
    }

    public void setEvento(Evento evento) {
        this.evento = evento;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_DEB")
    public PlanoConta getPlanoContaDeb() {
        return planoContaDeb;
    }

    public void setPlanoContaDeb(PlanoConta planoContaDeb) {
        this.planoContaDeb = planoContaDeb;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_CRED")
    public PlanoConta getPlanoContaCred() {
        return planoContaCred;
    }

    public void setPlanoContaCred(PlanoConta planoContaCred) {
        this.planoContaCred = planoContaCred;
    }
}
