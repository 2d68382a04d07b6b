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
@Table(name = "ESOC_PRE_EVENTO")
public class EsocPreEvento {

    private Long identificador;
    private AfastamentoColaborador afastamentoColaborador;
    private LancamentoAtestado lancamentoAtestado;

    @Id
    @GeneratedValue
    @Column(name = "ID_ESOC_PRE_EVENTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_AFASTAMENTO_COLABORADOR")
    public AfastamentoColaborador getAfastamentoColaborador() {
        return afastamentoColaborador;
    }

    public void setAfastamentoColaborador(AfastamentoColaborador afastamentoColaborador) {
        this.afastamentoColaborador = afastamentoColaborador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_LANCAMENTO_ATESTADO")
    public LancamentoAtestado getLancamentoAtestado() {
        return lancamentoAtestado;
    }

    public void setLancamentoAtestado(LancamentoAtestado lancamentoAtestado) {
        this.lancamentoAtestado = lancamentoAtestado;
    }
}
