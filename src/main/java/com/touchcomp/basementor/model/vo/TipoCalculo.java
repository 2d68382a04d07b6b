/*
 * Entity for table TIPO_CALCULO holding a Short code in column TIPO_FOLHA, a description of up to
 * 100 characters and lazy links to a PlanoConta and a PlanoContaGerencial. It stores the values
 * only; nothing in the class interprets the code or checks the description length.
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
@Table(name = "TIPO_CALCULO")
public class TipoCalculo {

    private Long identificador;
    private Short tipoFolha;
    private String descricao;
    private PlanoConta planoConta;
    private PlanoContaGerencial planoContaGerencial;

    @Id
    @GeneratedValue
    @Column(name = "ID_TIPO_CALCULO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Nullable wrapper: an unset code is stored as SQL NULL, and unboxing it to short throws
     * NullPointerException.
     */
    @Column(name = "TIPO_FOLHA")
    public Short getTipoFolha() {
        return tipoFolha;
    }

    public void setTipoFolha(Short tipoFolha) {
        this.tipoFolha = tipoFolha;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Both account links use lazy fetch, so they may be loaded only on first access inside an open
     * persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA")
    public PlanoConta getPlanoConta() {
        return planoConta;
    }

    public void setPlanoConta(PlanoConta planoConta) {
        this.planoConta = planoConta;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_GERENCIAL")
    public PlanoContaGerencial getPlanoContaGerencial() {
        return planoContaGerencial;
    }

    public void setPlanoContaGerencial(PlanoContaGerencial planoContaGerencial) {
        this.planoContaGerencial = planoContaGerencial;
    }
}
