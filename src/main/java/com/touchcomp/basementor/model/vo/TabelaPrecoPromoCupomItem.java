/*
 * Maps TABELA_PRECO_PROMO_CUPOM_ITEM, a join row tying one TabelaPrecoPromoCupom to one
 * TabelaPrecoCupomFiscalProduto through two lazy foreign keys. No uniqueness is declared here, so
 * this mapping does not stop the same promotion and product pair from being stored twice.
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
@Table(name = "TABELA_PRECO_PROMO_CUPOM_ITEM")
public class TabelaPrecoPromoCupomItem {

    private Long identificador;
    private TabelaPrecoPromoCupom tabelaPrecoPromoCupom;
    private TabelaPrecoCupomFiscalProduto tabelaProduto;

    @Id
    @GeneratedValue
    @Column(name = "ID_TABEL_PRECO_PROMO_CUPOM_ITEM")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TABELA_PRECO_PROMO_CUPOM")
    public TabelaPrecoPromoCupom getTabelaPrecoPromoCupom() {
        return tabelaPrecoPromoCupom;
    }

    public void setTabelaPrecoPromoCupom(TabelaPrecoPromoCupom tabelaPrecoPromoCupom) {
        this.tabelaPrecoPromoCupom = tabelaPrecoPromoCupom;
    }

    /**
     * The join column reuses the primary key column name of TabelaPrecoCupomFiscalProduto, so the
     * stored value is that row's identificador. JPQL must use the property name tabelaProduto.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TABE_PRECO_CUPOM_FISCA_PRODU")
    public TabelaPrecoCupomFiscalProduto getTabelaProduto() {
        return tabelaProduto;
    }

    public void setTabelaProduto(TabelaPrecoCupomFiscalProduto tabelaProduto) {
        this.tabelaProduto = tabelaProduto;
    }
}
