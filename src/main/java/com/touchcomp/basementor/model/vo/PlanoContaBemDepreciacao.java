/*
 * JPA entity for PLANO_CONTA_BEM_DEPRECIACAO that combines a TipoDepreciacao, a TipoBem, a
 * PlanoContaGerencial and two PlanoConta references into one row. All five associations are lazy
 * many-to-one links with no cascade, so each referenced row must exist before this one is saved
 * and is left untouched when it is removed.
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
@Table(name = "PLANO_CONTA_BEM_DEPRECIACAO")
public class PlanoContaBemDepreciacao {

    private Long identificador;
    private TipoDepreciacao tipoDepreciacao;
    private PlanoContaGerencial planoContaGerencial;
    private TipoBem tipoBem;
    private PlanoConta planoContaDeb;
    private PlanoConta planoContaCred;

    @Id
    @GeneratedValue
    @Column(name = "ID_PLANO_CONTA_BEM_DEPRECIACAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazy: each of these getters may return an uninitialized proxy, so read them inside an open
     * persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_DEPRECIACAO")
    public TipoDepreciacao getTipoDepreciacao() {
        return tipoDepreciacao;
    }

    public void setTipoDepreciacao(TipoDepreciacao tipoDepreciacao) {
        this.tipoDepreciacao = tipoDepreciacao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_GERENCIAL")
    public PlanoContaGerencial getPlanoContaGerencial() {
        return planoContaGerencial;
    }

    public void setPlanoContaGerencial(PlanoContaGerencial planoContaGerencial) {
        this.planoContaGerencial = planoContaGerencial;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_BEM")
    public TipoBem getTipoBem() {
        return tipoBem;
    }

    public void setTipoBem(TipoBem tipoBem) {
        this.tipoBem = tipoBem;
    }

    /**
     * planoContaDeb and planoContaCred both target PlanoConta through separate columns,
     * ID_PLANO_CONTA_DEB and ID_PLANO_CONTA_CRED; nothing here prevents both from pointing at the
     * same PlanoConta.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_DEB")
    public PlanoConta getPlanoContaDeb() {
        return planoContaDeb;
    }

    public void setPlanoContaDeb(PlanoConta planoContaDeb) {
        this.planoContaDeb = planoContaDeb;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_CRED")
    public PlanoConta getPlanoContaCred() {
        return planoContaCred;
    }

    public void setPlanoContaCred(PlanoConta planoContaCred) {
        this.planoContaCred = planoContaCred;
    }
}
