/*
 * Join entity between a sales return and an own fiscal note being returned. It holds the
 * ID_DEVOLUCAO_VENDAS foreign key that backs the parent's notasPropriaDevolvida list.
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
@Table(name = "DEVOLUCAO_VENDAS_NF_PROPRIA")
public class DevolucaoVendasNFPropria {

    private Long identificador;
    private DevolucaoVendas devolucaoVendas;
    private NotaFiscalPropria notaFiscalPropria;

    /**
     * The key is generated at persist time, and property access follows from the annotated getter.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_DEVOLUCAO_VENDAS_NF_PROPRIA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This property owns the link that the parent's list is mapped by. Leaving it null while
     * adding the row to the list stores the row without a parent.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_DEVOLUCAO_VENDAS")
    public DevolucaoVendas getDevolucaoVendas() {
        return devolucaoVendas;
    }

    public void setDevolucaoVendas(DevolucaoVendas devolucaoVendas) {
        this.devolucaoVendas = devolucaoVendas;
    }

    /**
     * There is no cascade here, so the NotaFiscalPropria is only referenced and is never created
     * or deleted through this row.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NOTA_FISCAL_PROPRIA")
    public NotaFiscalPropria getNotaFiscalPropria() {
        return notaFiscalPropria;
    }

    public void setNotaFiscalPropria(NotaFiscalPropria notaFiscalPropria) {
        this.notaFiscalPropria = notaFiscalPropria;
    }
}
