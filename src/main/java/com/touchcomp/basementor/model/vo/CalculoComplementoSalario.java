package com.touchcomp.basementor.model.vo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "CALCULO_COMPLEMENTO_SALARIO")
public class CalculoComplementoSalario {

    private Long identificador;
    private Date dataPagamento;
    private TipoCalculo tipoCalculoFolha;

    @Id
    @GeneratedValue
    @Column(name = "ID_CALCULO_COMPLEMENTO_SALARIO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "DATA_PAGAMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataPagamento() {
        return dataPagamento;
    }

    public void setDataPagamento(Date dataPagamento) {
        this.dataPagamento = dataPagamento;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_CALCULO")
    public TipoCalculo getTipoCalculoFolha() {
        return tipoCalculoFolha;
    }

    public void setTipoCalculoFolha(TipoCalculo tipoCalculoFolha) {
        this.tipoCalculoFolha = tipoCalculoFolha;
    }
}
