package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "TABEL_PRECO_CUPOM_FISCAL_PRODUT")
public class TabelaPrecoCupomFiscalProduto {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_TABE_PRECO_CUPOM_FISCA_PRODU")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
