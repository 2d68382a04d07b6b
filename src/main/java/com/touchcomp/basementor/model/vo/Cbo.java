/*
 * Maps CBO to a JPA entity with a generated key and one Short column, read and written through the
 * annotated getters.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CBO")
public class Cbo {

    private Long identificador;
    private Short obrigatoriedadeExameToxicologico;

    @Id
    @GeneratedValue
    @Column(name = "ID_CBO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The column name is abbreviated while the property keeps the long name. JPQL queries must use
     * obrigatoriedadeExameToxicologico, and native SQL must use OBRIG_EXAME_TOXICOLOGICO.
     */
    @Column(name = "OBRIG_EXAME_TOXICOLOGICO")
    public Short getObrigatoriedadeExameToxicologico() {
        return obrigatoriedadeExameToxicologico;
    }

    public void setObrigatoriedadeExameToxicologico(Short obrigatoriedadeExameToxicologico) {
        this.obrigatoriedadeExameToxicologico = obrigatoriedadeExameToxicologico;
    }
}
