/*
 * Maps TIPO_EVENTO_DIRF as a JPA entity with a generated key, a text code and a description, all
 * accessed through the getters.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "TIPO_EVENTO_DIRF")
public class TipoEventoDirf {

    private Long identificador;
    /**
     * The code is stored as text, so a value like "05" keeps its leading zero.
     */
    private String codigo;
    private String descricao;

    @Id
    @GeneratedValue
    @Column(name = "ID_TIPO_EVENTO_DIRF")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * length = 10 sizes CODIGO for schema generation, while DESCRICAO allows 100.
     */
    @Column(name = "CODIGO", length = 10)
    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
