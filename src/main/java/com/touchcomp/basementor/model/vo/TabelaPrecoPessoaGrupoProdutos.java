package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "TABEL_PRECO_PESSOA_GRUPO_PRODUT")
public class TabelaPrecoPessoaGrupoProdutos {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_TABE_PRECO_PESSO_GRUPO_PRODU")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
