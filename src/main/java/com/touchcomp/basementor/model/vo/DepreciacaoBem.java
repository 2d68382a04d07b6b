/*
 * Maps DEPRECIACAO_BEM, a depreciation amount tied to a BemTipoDepreciacao, with
 * valorDeprecAcelerada stored beside valorDepreciacao. It also points to an
 * ItemCiapDepreciacaoBaixaBem and to a LancamentoCtbGerencial through lazy many-to-one keys in
 * this table, none cascaded. The two values are stored as given; nothing here computes one from
 * the other.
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
@Table(name = "DEPRECIACAO_BEM")
public class DepreciacaoBem {

    private Long identificador;
    private BemTipoDepreciacao bemTipoDepreciacao;
    private Double valorDeprecAcelerada;
    private Double valorDepreciacao;
    private ItemCiapDepreciacaoBaixaBem itemCiapDepreciacaoBaixaBem;
    private LancamentoCtbGerencial lancamentoCtbGerencial;

    @Id
    @GeneratedValue
    @Column(name = "ID_DEPRECIACAO_BEM")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_BEM_TIPO_DEPRECIACAO")
    public BemTipoDepreciacao getBemTipoDepreciacao() {
        return bemTipoDepreciacao;
    }

    public void setBemTipoDepreciacao(BemTipoDepreciacao bemTipoDepreciacao) {
        this.bemTipoDepreciacao = bemTipoDepreciacao;
    }

    /**
     * Both amounts are Double wrappers, so either may be null, and callers summing them must
     * handle that.
     */
    @Column(name = "VALOR_DEPREC_ACELERADA")
    public Double getValorDeprecAcelerada() {
        return valorDeprecAcelerada;
    }

    public void setValorDeprecAcelerada(Double valorDeprecAcelerada) {
        this.valorDeprecAcelerada = valorDeprecAcelerada;
    }

    @Column(name = "VALOR_DEPRECIACAO")
    public Double getValorDepreciacao() {
        return valorDepreciacao;
    }

    public void setValorDepreciacao(Double valorDepreciacao) {
        this.valorDepreciacao = valorDepreciacao;
    }

    /**
     * Lazy, so the provider may wait to load it until it is read.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_CIAP_DEPREC_BAIXA_BEM")
    public ItemCiapDepreciacaoBaixaBem getItemCiapDepreciacaoBaixaBem() {
        return itemCiapDepreciacaoBaixaBem;
    }

    public void setItemCiapDepreciacaoBaixaBem(ItemCiapDepreciacaoBaixaBem itemCiapDepreciacaoBaixaBem) {
        this.itemCiapDepreciacaoBaixaBem = itemCiapDepreciacaoBaixaBem;
    }

    /**
     * No cascade, so the accounting entry must be saved on its own before this row is flushed.
     * Many depreciation rows may share one entry.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_LANCAMENTO_CTB_GERENCIAL")
    public LancamentoCtbGerencial getLancamentoCtbGerencial() {
        return lancamentoCtbGerencial;
    }

    public void setLancamentoCtbGerencial(LancamentoCtbGerencial lancamentoCtbGerencial) {
        this.lancamentoCtbGerencial = lancamentoCtbGerencial;
    }
}
