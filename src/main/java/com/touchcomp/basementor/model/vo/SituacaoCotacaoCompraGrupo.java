/*
 * Maps the join table SITUACAO_COTACAO_COMPRA_GRUPO, where each row links one Grupo to one
 * SituacaoCotacaoCompra through lazy many-to-one foreign keys. This entity owns both foreign keys,
 * and nothing on SituacaoCotacaoCompra maps these rows back.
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
@Table(name = "SITUACAO_COTACAO_COMPRA_GRUPO")
public class SituacaoCotacaoCompraGrupo {

    private Long identificador;
    private Grupo grupo;
    private SituacaoCotacaoCompra situacaoCotacaoCompra;

    /**
     * The key column name is spelled differently from the table name and has to match the schema
     * as written.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_SITUACA_COTACAO_COMPRA_GRUPO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazy: the Grupo may be a proxy that loads only on first access inside an open persistence
     * context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRUPO")
    public Grupo getGrupo() {
        return grupo;
    }

    public void setGrupo(Grupo grupo) {
        this.grupo = grupo;
    }

    /**
     * Holds the foreign key ID_SITUACAO_COTACAO_COMPRA; deleting the referenced
     * SituacaoCotacaoCompra does not cascade to these rows.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SITUACAO_COTACAO_COMPRA")
    public SituacaoCotacaoCompra getSituacaoCotacaoCompra() {
        return situacaoCotacaoCompra;
    }

    public void setSituacaoCotacaoCompra(SituacaoCotacaoCompra situacaoCotacaoCompra) {
        this.situacaoCotacaoCompra = situacaoCotacaoCompra;
    }
}
