/*
 * Maps GRADE_ITEM_CONSUMO_ATIVO rows, each holding its generated key and a lazy link to one
 * GradeCor.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "GRADE_ITEM_CONSUMO_ATIVO")
public class GradeItemConsumoAtivo {

    private Long identificador;
    private GradeCor gradeCor;

    /**
     * JPA needs this no-argument constructor to build the instances it loads.
     */
    public GradeItemConsumoAtivo() {
    }

    /**
     * This sets only the GradeCor; identificador stays null until the provider assigns it on
     * persist.
     */
    public GradeItemConsumoAtivo(GradeCor gradeCor) {
        this.gradeCor = gradeCor;
    }

    @Id
    @GeneratedValue
    @Column(name = "ID_GRADE_ITEM_CONSUMO_ATIVO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRADE_COR")
    public GradeCor getGradeCor() {
        return gradeCor;
    }

    public void setGradeCor(GradeCor gradeCor) {
        this.gradeCor = gradeCor;
    }
}
