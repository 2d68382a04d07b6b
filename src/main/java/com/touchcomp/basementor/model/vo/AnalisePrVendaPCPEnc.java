/*
 * Maps a row of ANALISE_PR_VENDA_PCP_ENC holding one total value. AnalisePrVendaProd points to it
 * through ID_ANALISE_PR_VENDA_PCP_ENC, and this class maps no link back.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ANALISE_PR_VENDA_PCP_ENC")
public class AnalisePrVendaPCPEnc {

    private Long identificador;
    private Double valorTotal;

    @Id
    @GeneratedValue
    @Column(name = "ID_ANALISE_PR_VENDA_PCP_ENC")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Double wrapper, so an unset total stays null.
     */
    @Column(name = "VALOR_TOTAL")
    public Double getValorTotal() {
        return valorTotal;
    }

    public void setValorTotal(Double valorTotal) {
        this.valorTotal = valorTotal;
    }
}
