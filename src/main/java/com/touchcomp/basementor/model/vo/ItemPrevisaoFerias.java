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
@Table(name = "ITEM_PREVISAO_FERIAS")
public class ItemPrevisaoFerias {

    private Long identificador;
    private Colaborador colaborador;
    private PrevisaoFerias previsao;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_PREVISAO_FERIAS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COLABORADOR")
    public Colaborador getColaborador() {
        return colaborador;
    }

    public void setColaborador(Colaborador colaborador) {
        this.colaborador = colaborador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PREVISAO_FERIAS")
    public PrevisaoFerias getPrevisao() {
        return previsao;
    }

    public void setPrevisao(PrevisaoFerias previsao) {
        this.previsao = previsao;
    }
}
