/*
 * Maps TIPO_EMISSAO_NFE as a JPA entity holding a generated key, a short numeric code and a
 * description, all mapped on the getters.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "TIPO_EMISSAO_NFE")
public class TipoEmissaoNFe {

    private Long identificador;
    /**
     * The wrapper type lets a missing CODIGO stay null instead of becoming zero.
     */
    private Short codigo;
    private String descricao;

    @Id
    @GeneratedValue
    @Column(name = "ID_TIPO_EMISSAO_NFE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "CODIGO")
    public Short getCodigo() {
        return codigo;
    }

    public void setCodigo(Short codigo) {
        this.codigo = codigo;
    }

    /**
     * length = 100 only sizes DESCRICAO when the provider generates the schema; it does not check
     * values in Java.
     */
    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
