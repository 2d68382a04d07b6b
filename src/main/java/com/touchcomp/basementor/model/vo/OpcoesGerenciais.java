/*
 * JPA entity for OPCOES_GERENCIAIS whose only setting is a cost center reference stored in
 * ID_CENTRO_CUSTO_ADIANT_VIAGEM.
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
@Table(name = "OPCOES_GERENCIAIS")
public class OpcoesGerenciais {

    private Long identificador;
    private CentroCusto centroCustoAdiantViagem;

    @Id
    @GeneratedValue
    @Column(name = "ID_OPCOES_GERENCIAIS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazy many-to-one: a fetched entity may hold an uninitialized reference here until the center
     * is first read. Null means the column is empty.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_CUSTO_ADIANT_VIAGEM")
    public CentroCusto getCentroCustoAdiantViagem() {
        return centroCustoAdiantViagem;
    }

    public void setCentroCustoAdiantViagem(CentroCusto centroCustoAdiantViagem) {
        this.centroCustoAdiantViagem = centroCustoAdiantViagem;
    }
}
