/*
 * Entity for table TIPO_COLABORADOR holding a generated Long key and a description, both mapped
 * through their getters.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "TIPO_COLABORADOR")
public class TipoColaborador {

    private Long identificador;
    private String descricao;

    @Id
    @GeneratedValue
    @Column(name = "ID_TIPO_COLABORADOR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Length 100 applies to generated DDL only; setDescricao accepts longer text, which the
     * database may reject on write.
     */
    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
