/*
 * Entity for table NOTA_AQUISICAO_PROD_RURAL linking one NotaFiscalTerceiros to one
 * EsocFornecedorProducaoRural under a generated key.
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
@Table(name = "NOTA_AQUISICAO_PROD_RURAL")
public class NotaAquisicaoProdRural {

    private Long identificador;
    private NotaFiscalTerceiros notaFiscalTerceiros;
    private EsocFornecedorProducaoRural fornecedorProducaoRural;

    /**
     * No-argument constructor that JPA needs in order to instantiate the entity when it loads
     * rows.
     */
    public NotaAquisicaoProdRural() {
    }

    /**
     * Sets both links in one call. identificador is left null for the provider to assign on
     * persist, and null arguments are stored as given.
     */
    public NotaAquisicaoProdRural(NotaFiscalTerceiros notaFiscalTerceiros, EsocFornecedorProducaoRural fornecedorProducaoRural) {
        this.notaFiscalTerceiros = notaFiscalTerceiros;
        this.fornecedorProducaoRural = fornecedorProducaoRural;
    }

    @Id
    @GeneratedValue
    @Column(name = "ID_NOTA_AQUISICAO_PROD_RURAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NOTA_FISCAL_TERCEIROS")
    public NotaFiscalTerceiros getNotaFiscalTerceiros() {
        return notaFiscalTerceiros;
    }

    public void setNotaFiscalTerceiros(NotaFiscalTerceiros notaFiscalTerceiros) {
        this.notaFiscalTerceiros = notaFiscalTerceiros;
    }

    /**
     * Column ID_ESOC_FORNECEDOR_PROD_RURAL is named independently of the property, so renaming the
     * property does not touch the schema. Both links are lazy and uncascaded, so the referenced
     * rows must be persisted first.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESOC_FORNECEDOR_PROD_RURAL")
    public EsocFornecedorProducaoRural getFornecedorProducaoRural() {
        return fornecedorProducaoRural;
    }

    public void setFornecedorProducaoRural(EsocFornecedorProducaoRural fornecedorProducaoRural) {
        this.fornecedorProducaoRural = fornecedorProducaoRural;
    }
}
