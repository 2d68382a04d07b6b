/*
 * Maps DADOS_FISCAIS_UF, which joins an Empresa and a UnidadeFederativa to two PlanoConta accounts
 * held in planoContaIcmsDifal and planoContaFundoPobreza. All four are lazy many-to-one keys held
 * in this table, with no cascade. No unique constraint on the company and state pair is declared
 * here, so this mapping doesn't prevent duplicates.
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
@Table(name = "DADOS_FISCAIS_UF")
public class DadosFiscaisUF {

    private Long identificador;
    private Empresa empresa;
    private UnidadeFederativa uf;
    private PlanoConta planoContaIcmsDifal;
    private PlanoConta planoContaFundoPobreza;

    @Id
    @GeneratedValue
    @Column(name = "ID_DADOS_FISCAIS_UF")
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

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_UF")
    public UnidadeFederativa getUf() {
        return uf;
    }

    public void setUf(UnidadeFederativa uf) {
        this.uf = uf;
    }

    /**
     * Both account fields target the same PlanoConta type through different columns. They are
     * independent and may point to the same account or to different ones.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_ICMS_DIFAL")
    public PlanoConta getPlanoContaIcmsDifal() {
        return planoContaIcmsDifal;
    }

    public void setPlanoContaIcmsDifal(PlanoConta planoContaIcmsDifal) {
        this.planoContaIcmsDifal = planoContaIcmsDifal;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_FUNDO_POBREZA")
    public PlanoConta getPlanoContaFundoPobreza() {
        return planoContaFundoPobreza;
    }

    public void setPlanoContaFundoPobreza(PlanoConta planoContaFundoPobreza) {
        this.planoContaFundoPobreza = planoContaFundoPobreza;
    }
}
