/*
 * JPA entity for PERIODO_TRABALHO holding a generated key and a lazy many-to-one link, so several
 * rows can point at the same DiaHorarioTrabalho.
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
@Table(name = "PERIODO_TRABALHO")
public class PeriodoTrabalho {

    private Long identificador;
    private DiaHorarioTrabalho diaHorarioTrabalho;

    @Id
    @GeneratedValue
    @Column(name = "ID_PERIODO_TRABALHO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * No cascade and lazy fetch: the DiaHorarioTrabalho must be saved first and is loaded only
     * when the returned object is used.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_DIA_HORARIO_TRABALHO")
    public DiaHorarioTrabalho getDiaHorarioTrabalho() {
        return diaHorarioTrabalho;
    }

    public void setDiaHorarioTrabalho(DiaHorarioTrabalho diaHorarioTrabalho) {
        this.diaHorarioTrabalho = diaHorarioTrabalho;
    }
}
