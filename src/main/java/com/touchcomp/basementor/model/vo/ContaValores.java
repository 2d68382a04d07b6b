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
@Table(name = "CONTA_VALORES")
public class ContaValores {

    private Long identificador;
    private AgenciaValores agenciaValor;

    @Id
    @GeneratedValue
    @Column(name = "ID_CONTA_VALOR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_AGENCIA_VALOR")
    public AgenciaValores getAgenciaValor() {
        return agenciaValor;
    }

    public void setAgenciaValor(AgenciaValores agenciaValor) {
        this.agenciaValor = agenciaValor;
    }
}
