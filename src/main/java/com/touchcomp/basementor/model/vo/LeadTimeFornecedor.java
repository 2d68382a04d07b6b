/*
 * Maps LEAD_TIME_FORNECEDOR to a JPA entity that links a UnidadeFatFornecedor to a
 * LeadTimeFornProduto through two lazy many-to-one foreign keys. It holds no value of its own, so
 * the lead time is reached by following getLeadTimeFornProduto().getLeadTime().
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
@Table(name = "LEAD_TIME_FORNECEDOR")
public class LeadTimeFornecedor {

    private Long identificador;
    private UnidadeFatFornecedor unidadeFatFornecedor;
    private LeadTimeFornProduto leadTimeFornProduto;

    @Id
    @GeneratedValue
    @Column(name = "ID_LEAD_TIME_FORNECEDOR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_UNIDADE_FAT_FORNECEDOR")
    public UnidadeFatFornecedor getUnidadeFatFornecedor() {
        return unidadeFatFornecedor;
    }

    public void setUnidadeFatFornecedor(UnidadeFatFornecedor unidadeFatFornecedor) {
        this.unidadeFatFornecedor = unidadeFatFornecedor;
    }

    /**
     * Many rows here may share one LeadTimeFornProduto. That entity has no back reference, so
     * navigation runs only from this side, and a lazy proxy read after the persistence context
     * closes may fail.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_LEAD_TIME_FORN_PRODUTO")
    public LeadTimeFornProduto getLeadTimeFornProduto() {
        return leadTimeFornProduto;
    }

    public void setLeadTimeFornProduto(LeadTimeFornProduto leadTimeFornProduto) {
        this.leadTimeFornProduto = leadTimeFornProduto;
    }
}
