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
@Table(name = "MODELO_RPS")
public class ModeloRPS {

    private Long identificador;
    private PlanoConta contaCredito;
    private PlanoConta contaDebito;
    private Short entradaSaida;

    @Id
    @GeneratedValue
    @Column(name = "ID_MODELO_RPS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONTA_CREDITO")
    public PlanoConta getContaCredito() {
        return contaCredito;
    }

    public void setContaCredito(PlanoConta contaCredito) {
        this.contaCredito = contaCredito;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONTA_DEBITO")
    public PlanoConta getContaDebito() {
        return contaDebito;
    }

    public void setContaDebito(PlanoConta contaDebito) {
        this.contaDebito = contaDebito;
    }

    @Column(name = "ENTRADA_SAIDA")
    public Short getEntradaSaida() {
        return entradaSaida;
    }

    public void setEntradaSaida(Short entradaSaida) {
        this.entradaSaida = entradaSaida;
    }
}
