package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "TABELA_PRECO_BASE_PRODUT_COMISS")
public class TabelaPrecoBaseProdutoComissao {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_TABEL_PRECO_BASE_PRODU_COMIS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
