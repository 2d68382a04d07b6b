package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "OPCOES_LOCACAO")
public class OpcoesLocacao {

    private Long identificador;
    private Double percBCComissaoRepresentante;
    private Short tipoCentroCustoLancGerencial;

    @Id
    @GeneratedValue
    @Column(name = "ID_OPCOES_LOCACAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "PERC_BCCOMISSAO_REPRESENTANTE")
    public Double getPercBCComissaoRepresentante() {
        return percBCComissaoRepresentante;
    }

    public void setPercBCComissaoRepresentante(Double percBCComissaoRepresentante) {
        this.percBCComissaoRepresentante = percBCComissaoRepresentante;
    }

    @Column(name = "TIPO_CENTRO_CUSTO_LANC_GERENCIA")
    public Short getTipoCentroCustoLancGerencial() {
        return tipoCentroCustoLancGerencial;
    }

    public void setTipoCentroCustoLancGerencial(Short tipoCentroCustoLancGerencial) {
        this.tipoCentroCustoLancGerencial = tipoCentroCustoLancGerencial;
    }
}
