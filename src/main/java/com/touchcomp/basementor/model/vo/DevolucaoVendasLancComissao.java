/*
 * Links a sales return to a representative commission entry. This row holds the
 * ID_DEVOLUCAO_VENDAS foreign key that the parent's lancamentosComissao collection relies on, and
 * it cascades every operation to the referenced commission entry.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "DEVOLUCAO_VENDAS_LANC_COMISSAO")
public class DevolucaoVendasLancComissao {

    private Long identificador;
    private DevolucaoVendas devolucaoVendas;
    private LancamentoComissaoRepresentante lancamentoComissaoRepresentante;

    /**
     * The key is generated on persist. The column name is shortened from the table name, so keep
     * it as written.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_DEVOLUCAO_VENDAS_LANC_COMIS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This is the owning side of the parent's lancamentosComissao mapping. It must reference the
     * same DevolucaoVendas whose list contains this row.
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
     * Cascade ALL reaches the commission entry. When the parent removes this row as an orphan, the
     * removal cascades and also deletes the referenced LancamentoComissaoRepresentante.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_LANC_COMISSAO_REPRESENTANTE")
    public LancamentoComissaoRepresentante getLancamentoComissaoRepresentante() {
        return lancamentoComissaoRepresentante;
    }

    public void setLancamentoComissaoRepresentante(LancamentoComissaoRepresentante lancamentoComissaoRepresentante) {
        this.lancamentoComissaoRepresentante = lancamentoComissaoRepresentante;
    }
}
