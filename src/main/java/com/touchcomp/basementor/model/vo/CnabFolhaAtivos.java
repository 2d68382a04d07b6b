/*
 * Maps CNAB_FOLHA_ATIVOS to an entity with a generated key, a bank number and a description, all
 * set through plain accessors.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CNAB_FOLHA_ATIVOS")
public class CnabFolhaAtivos {

    private Long identificador;
    private String nrBanco;
    private String descricao;

    @Id
    @GeneratedValue
    @Column(name = "ID_CNAB_FOLHA_ATIVOS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The bank number is text, so leading zeros are kept as entered; no length is declared, so the
     * provider's default column length applies.
     */
    @Column(name = "NR_BANCO")
    public String getNrBanco() {
        return nrBanco;
    }

    public void setNrBanco(String nrBanco) {
        this.nrBanco = nrBanco;
    }

    @Column(name = "DESCRICAO")
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
