/*
 * Maps table ITEM_PROVISAO_FERIAS with the same shape as ItemProvisaoDec: one ProvisaoFerias
 * parent, one Colaborador and a monthly amount per row. Parent and collaborator are lazy
 * many-to-one joins through ID_PROVISAO_FERIAS and ID_COLABORADOR, which are the only links this
 * table keeps.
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
@Table(name = "ITEM_PROVISAO_FERIAS")
public class ItemProvisaoFerias {

    private Long identificador;
    private ProvisaoFerias provisao;
    private Colaborador colaborador;
    private Double valorMensal;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_PROVISAO_FERIAS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Fetched lazily; the parent's state loads on first access and needs an open persistence
     * context at that moment.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PROVISAO_FERIAS")
    public ProvisaoFerias getProvisao() {
        return provisao;
    }

    public void setProvisao(ProvisaoFerias provisao) {
        this.provisao = provisao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COLABORADOR")
    public Colaborador getColaborador() {
        return colaborador;
    }

    public void setColaborador(Colaborador colaborador) {
        this.colaborador = colaborador;
    }

    /**
     * Nullable Double; callers doing arithmetic must handle null before unboxing.
     */
    @Column(name = "VALOR_MENSAL")
    public Double getValorMensal() {
        return valorMensal;
    }

    public void setValorMensal(Double valorMensal) {
        this.valorMensal = valorMensal;
    }
}
