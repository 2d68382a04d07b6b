/*
 * Maps CLASSIFICACAO_ROTINA_PERIODICA to an entity with a generated key and a numeric type code
 * stored in TIPO.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CLASSIFICACAO_ROTINA_PERIODICA")
public class ClassificacaoRotinaPeriodica {

    private Long identificador;
    private Short tipo;

    @Id
    @GeneratedValue
    @Column(name = "ID_CLASSIFICAC_ROTINA_PERIODICA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The Short wrapper lets the column be null; nothing in this class limits which codes are
     * stored.
     */
    @Column(name = "TIPO")
    public Short getTipo() {
        return tipo;
    }

    public void setTipo(Short tipo) {
        this.tipo = tipo;
    }
}
