/*
 * Maps VALOR_FICHA_TEC_GRUPO_PRODUTOS to a generated key only. Its id column name is shorter than
 * the class name and must stay as written to match the table.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "VALOR_FICHA_TEC_GRUPO_PRODUTOS")
public class ValorFichaTecGrupoProdutos {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_VALOR_FICHA_TEC_GRUPO_PRODUT")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
