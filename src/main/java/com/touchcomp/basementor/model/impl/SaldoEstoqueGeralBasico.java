package com.touchcomp.basementor.model.impl;

import java.util.Date;

/**
 * Stock balance of one product in one company on one date, as computed from the own-stock ledger:
 * quantity on hand and average unit value. Not an entity.
 */
public class SaldoEstoqueGeralBasico {

    private Long idProduto;
    private Long idEmpresa;
    private Date dataSaldo;
    private Double quantidade;
    private Double valorMedio;

    public Long getIdProduto() {
        return idProduto;
    }

    public void setIdProduto(Long idProduto) {
        this.idProduto = idProduto;
    }

    public Long getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(Long idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public Date getDataSaldo() {
        return dataSaldo;
    }

    public void setDataSaldo(Date dataSaldo) {
        this.dataSaldo = dataSaldo;
    }

    public Double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Double quantidade) {
        this.quantidade = quantidade;
    }

    public Double getValorMedio() {
        return valorMedio;
    }

    public void setValorMedio(Double valorMedio) {
        this.valorMedio = valorMedio;
    }
}
