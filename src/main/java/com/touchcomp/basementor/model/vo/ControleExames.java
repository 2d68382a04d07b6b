/*
 * Maps CONTROLE_EXAMES to an entity with a generated key and one lazy many-to-one link to
 * ExamePeriodo.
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
@Table(name = "CONTROLE_EXAMES")
public class ControleExames {

    private Long identificador;
    private ExamePeriodo exame;

    @Id
    @GeneratedValue
    @Column(name = "ID_CONTROLE_EXAMES")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The property is named exame and its column ID_EXAME, while the target type is ExamePeriodo,
     * so JPQL uses exame. No cascade applies, so the ExamePeriodo is saved separately.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EXAME")
    public ExamePeriodo getExame() {
        return exame;
    }

    public void setExame(ExamePeriodo exame) {
        this.exame = exame;
    }
}
