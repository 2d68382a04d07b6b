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
@Table(name = "FOLHA_COMPLEMENTAR_PERIODO")
public class FolhaComplementarPeriodo {

    private Long identificador;
    private PagamentoFolhaCompColaborador pagamentoComplementar;

    @Id
    @GeneratedValue
    @Column(name = "ID_FOLHA_COMPLEMENTAR_PERIODO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PAGAMENTO_FOLHA_COMP_COLAB")
    public PagamentoFolhaCompColaborador getPagamentoComplementar() {
        return pagamentoComplementar;
    }

    public void setPagamentoComplementar(PagamentoFolhaCompColaborador pagamentoComplementar) {
        this.pagamentoComplementar = pagamentoComplementar;
    }
}
