/*
 * JPA entity for PLANO_CONTA_GERENCIAL holding a generated key plus free-text codigo and
 * descricao; PlanoContaBemDepreciacao references it.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PLANO_CONTA_GERENCIAL")
public class PlanoContaGerencial {

    private Long identificador;
    private String codigo;
    private String descricao;

    @Id
    @GeneratedValue
    @Column(name = "ID_PLANO_CONTA_GERENCIAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * No length or uniqueness is declared, so generated schema uses the JPA default length of 255
     * and nothing here stops two rows sharing a codigo.
     */
    @Column(name = "CODIGO")
    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    @Column(name = "DESCRICAO")
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
