package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "TABELA_PRECO_BASE_GRUPO_PRODUTO")
public class TabelaPrecoBaseGrupoProdutos {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_TABEL_PRECO_BASE_GRUPO_PRODU")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
