package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "OPCOES_COMPRA_SUPRIMENTOS")
public class OpcoesCompraSuprimentos {

    private Long identificador;
    private Short tipoConfNFTerceirosItens;

    @Id
    @GeneratedValue
    @Column(name = "ID_OPCOES_COMPRA_SUPRIMENTOS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "TIPO_CONF_NF_TERCEIROS_ITENS")
    public Short getTipoConfNFTerceirosItens() {
        return tipoConfNFTerceirosItens;
    }

    public void setTipoConfNFTerceirosItens(Short tipoConfNFTerceirosItens) {
        this.tipoConfNFTerceirosItens = tipoConfNFTerceirosItens;
    }
}
