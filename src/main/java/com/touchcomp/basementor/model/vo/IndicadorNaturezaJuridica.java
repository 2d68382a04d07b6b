/*
 * Maps INDICADOR_NATUREZA_JURIDICA to an entity with a generated key and a short code. The code
 * column is sized to two characters in the mapping.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "INDICADOR_NATUREZA_JURIDICA")
public class IndicadorNaturezaJuridica {

    private Long identificador;
    private String codigo;

    @Id
    @GeneratedValue
    @Column(name = "ID_INDICADOR_NATUREZA_JURIDICA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * A length of 2 sizes the generated column, for example "01" fits, but the setter does not
     * reject a three-character value; only the database would.
     */
    @Column(name = "CODIGO", length = 2)
    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }
}
