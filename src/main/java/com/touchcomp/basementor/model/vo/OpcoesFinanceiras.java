/*
 * JPA entity for OPCOES_FINANCEIRAS holding per-company financial defaults: a collection wallet,
 * three percentage values and a document type. Each reference is a lazy many-to-one, and all
 * mapping sits on the getters, so persistence goes through these accessors.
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
@Table(name = "OPCOES_FINANCEIRAS")
public class OpcoesFinanceiras {

    private Long identificador;
    private CarteiraCobranca carteiraCobranca;
    /**
     * The three percentages are boxed Doubles, so an empty column arrives as null rather than 0,
     * and callers doing arithmetic must handle that. No scale is fixed here, so whether 2 means 2%
     * or 200% is decided by the code that reads it.
     */
    private Double percDescMes;
    private Double percJurosMes;
    private Double percMulta;
    private TipoDoc tipoDocFinanceiro;
    private Empresa empresa;

    @Id
    @GeneratedValue
    @Column(name = "ID_OPCOES_FINANCEIRAS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Loaded on first access, like the other references in this class. Setting it changes the
     * ID_CARTEIRA_COBRANCA foreign key only at the next flush.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CARTEIRA_COBRANCA")
    public CarteiraCobranca getCarteiraCobranca() {
        return carteiraCobranca;
    }

    public void setCarteiraCobranca(CarteiraCobranca carteiraCobranca) {
        this.carteiraCobranca = carteiraCobranca;
    }

    @Column(name = "PERC_DESC_MES")
    public Double getPercDescMes() {
        return percDescMes;
    }

    public void setPercDescMes(Double percDescMes) {
        this.percDescMes = percDescMes;
    }

    @Column(name = "PERC_JUROS_MES")
    public Double getPercJurosMes() {
        return percJurosMes;
    }

    public void setPercJurosMes(Double percJurosMes) {
        this.percJurosMes = percJurosMes;
    }

    @Column(name = "PERC_MULTA")
    public Double getPercMulta() {
        return percMulta;
    }

    public void setPercMulta(Double percMulta) {
        this.percMulta = percMulta;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_DOC_FINANCEIRO")
    public TipoDoc getTipoDocFinanceiro() {
        return tipoDocFinanceiro;
    }

    public void setTipoDocFinanceiro(TipoDoc tipoDocFinanceiro) {
        this.tipoDocFinanceiro = tipoDocFinanceiro;
    }

    /**
     * No unique constraint is declared on ID_EMPRESA, so the mapping itself allows more than one
     * options row per company.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }
}
