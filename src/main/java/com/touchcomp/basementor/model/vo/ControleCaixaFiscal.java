/*
 * Maps CONTROLE_CAIXA_FISCAL to an entity that ties an Empresa to a CaixaFiscal through two lazy
 * many-to-one links, with a provider-generated key. Cupom rows refer to it through their
 * ID_CONTROLE_CAIXA_FISCAL column.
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
@Table(name = "CONTROLE_CAIXA_FISCAL")
public class ControleCaixaFiscal {

    private Long identificador;
    private Empresa empresa;
    private CaixaFiscal caixaFiscal;

    @Id
    @GeneratedValue
    @Column(name = "ID_CONTROLE_CAIXA_FISCAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    /**
     * Like empresa, this link is fetched lazily and not cascaded. Both referenced rows must
     * therefore exist before this one is flushed, and they load only on first access.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CAIXA_FISCAL")
    public CaixaFiscal getCaixaFiscal() {
        return caixaFiscal;
    }

    public void setCaixaFiscal(CaixaFiscal caixaFiscal) {
        this.caixaFiscal = caixaFiscal;
    }
}
