/*
 * Maps each NF_CE_CAIXA row to an entity that ties one Empresa to a ContaValores and to two
 * ModeloLancamentoBancario references held in separate columns. Its mapping annotations sit on the
 * getters, and none of its references cascades.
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
@Table(name = "NF_CE_CAIXA")
public class NFCeCaixa {

    private Long identificador;
    private Empresa empresa;
    private ContaValores contaValorCaixa;
    private ModeloLancamentoBancario modeloLancBancarioDevedor;
    private ModeloLancamentoBancario modeloLancBancarioCredor;

    /**
     * Generated by the AUTO strategy; null on a new instance until persist.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_NF_CE_CAIXA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazy and uncascaded: the Empresa must already be managed when this row is saved, and loading
     * it needs an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONTA_VALOR_CAIXA")
    public ContaValores getContaValorCaixa() {
        return contaValorCaixa;
    }

    public void setContaValorCaixa(ContaValores contaValorCaixa) {
        this.contaValorCaixa = contaValorCaixa;
    }

    /**
     * The two ModeloLancamentoBancario fields map to distinct join columns, so they may point at
     * different rows or at the same one.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MODELO_LANC_BANCARIO_DEVEDOR")
    public ModeloLancamentoBancario getModeloLancBancarioDevedor() {
        return modeloLancBancarioDevedor;
    }

    public void setModeloLancBancarioDevedor(ModeloLancamentoBancario modeloLancBancarioDevedor) {
        this.modeloLancBancarioDevedor = modeloLancBancarioDevedor;
    }

    /**
     * Mapped to ID_MODELO_LANC_BANCARIO_CREDOR; this setter and setModeloLancBancarioDevedor each
     * write only their own column.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MODELO_LANC_BANCARIO_CREDOR")
    public ModeloLancamentoBancario getModeloLancBancarioCredor() {
        return modeloLancBancarioCredor;
    }

    public void setModeloLancBancarioCredor(ModeloLancamentoBancario modeloLancBancarioCredor) {
        this.modeloLancBancarioCredor = modeloLancBancarioCredor;
    }
}
