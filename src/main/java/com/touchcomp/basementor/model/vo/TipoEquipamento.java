/*
 * Persists TIPO_EQUIPAMENTO rows as a JPA entity with a generated identifier and a name column.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "TIPO_EQUIPAMENTO")
public class TipoEquipamento {

    private Long identificador;
    private String nome;

    @Id
    @GeneratedValue
    @Column(name = "ID_TIPO_EQUIPAMENTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * length = 100 sizes NOME only when the schema is generated from the mapping; nothing here
     * limits the string in Java.
     */
    @Column(name = "NOME", length = 100)
    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }
}
