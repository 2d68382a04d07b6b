/*
 * Maps PROD_LOC_CENTRO_ESTOQUE: a generated key and a lazy link to one CentroEstoque.
 * ProdLocCentroEstoqueItem rows refer to it, but it keeps no list of them, so items are reached
 * only from the item side.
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
@Table(name = "PROD_LOC_CENTRO_ESTOQUE")
public class ProdLocCentroEstoque {

    private Long identificador;
    private CentroEstoque centroEstoque;

    @Id
    @GeneratedValue
    @Column(name = "ID_PROD_LOC_CENTRO_ESTOQUE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Loaded on first access, which needs an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_ESTOQUE")
    public CentroEstoque getCentroEstoque() {
        return centroEstoque;
    }

    public void setCentroEstoque(CentroEstoque centroEstoque) {
        this.centroEstoque = centroEstoque;
    }
}
