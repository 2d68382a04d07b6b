/*
 * Maps GERA_NF_LEI_ATIVOS_PROD_PRECOS with only a generated key. The key column
 * ID_GERA_NF_LEI_ATIVO_PROD_PRECO uses ATIVO rather than ATIVOS and must match the schema as
 * written.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "GERA_NF_LEI_ATIVOS_PROD_PRECOS")
public class GeraNFLeiAtivosProdPrecos {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_GERA_NF_LEI_ATIVO_PROD_PRECO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
