package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CLASSIFICACAO_ORDEM_COMPRA")
public class ClassificacaoOrdemCompra {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_CLASSIFICACAO_ORDEM_COMPRA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Override
    public boolean equals(Object o) {
        if (identificador == null || !(o instanceof ClassificacaoOrdemCompra)) {
            return this == o;
        }
        return identificador.equals(((ClassificacaoOrdemCompra) o).getIdentificador());
    }

    @Override
    public int hashCode() {
        return identificador == null ? super.hashCode() : identificador.hashCode();
    }
}
