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
@Table(name = "COMPENSACAO_CHEQUE_TERCEIROS")
public class CompensacaoChequeTerceiros {

    private Long identificador;
    private TipoCompensacaoChTerceiros tipoCompensacaoChTerceiros;
    private Titulo titulo;

    @Id
    @GeneratedValue
    @Column(name = "ID_COMPENSACAO_CHEQUE_TERC")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_COMPENSACA_CH_TERCEIROS")
    public TipoCompensacaoChTerceiros getTipoCompensacaoChTerceiros() {
        return tipoCompensacaoChTerceiros;
    }

    public void setTipoCompensacaoChTerceiros(TipoCompensacaoChTerceiros tipoCompensacaoChTerceiros) {
        this.tipoCompensacaoChTerceiros = tipoCompensacaoChTerceiros;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TITULO")
    public Titulo getTitulo() {
        return titulo;
    }

    public void setTitulo(Titulo titulo) {
        this.titulo = titulo;
    }
}
