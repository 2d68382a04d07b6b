/*
 * Maps a DIA_HORARIO_TRABALHO row: one dated day inside a HorarioTrabalho, with a stored total of
 * hours and a list of PeriodoTrabalho children. The children own the foreign key through their
 * diaHorarioTrabalho property and are cascaded and orphan-removed with this day. The total is a
 * plain column and is not computed here from the periods.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "DIA_HORARIO_TRABALHO")
public class DiaHorarioTrabalho {

    private Long identificador;
    private HorarioTrabalho horarioTrabalho;
    private Date dataHorTrab;
    private Double totalHorasDia;
    private List<PeriodoTrabalho> periodosTrabalho = new ArrayList<>();

    /**
     * The key is generated on persist, under property access selected by the annotated getter.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_DIA_HORARIO_TRABALHO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This is the owning side toward HorarioTrabalho, so this column decides which schedule the
     * day belongs to.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HORARIO_TRABALHO")
    public HorarioTrabalho getHorarioTrabalho() {
        return horarioTrabalho;
    }

    public void setHorarioTrabalho(HorarioTrabalho horarioTrabalho) {
        this.horarioTrabalho = horarioTrabalho;
    }

    /**
     * This DATE column keeps only the day.
     */
    @Column(name = "DATA_HOR_TRAB")
    @Temporal(TemporalType.DATE)
    public Date getDataHorTrab() {
        return dataHorTrab;
    }

    public void setDataHorTrab(Date dataHorTrab) {
        this.dataHorTrab = dataHorTrab;
    }

    /**
     * The total is stored as given. Changing periodosTrabalho does not update it, so callers must
     * keep the two consistent themselves.
     */
    @Column(name = "TOTAL_HORAS_DIA")
    public Double getTotalHorasDia() {
        return totalHorasDia;
    }

    public void setTotalHorasDia(Double totalHorasDia) {
        this.totalHorasDia = totalHorasDia;
    }

    /**
     * PeriodoTrabalho.diaHorarioTrabalho owns the join column. Set it on each period added here,
     * because removing a period from the list deletes its row.
     */
    @OneToMany(mappedBy = "diaHorarioTrabalho", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<PeriodoTrabalho> getPeriodosTrabalho() {
        return periodosTrabalho;
    }

    public void setPeriodosTrabalho(List<PeriodoTrabalho> periodosTrabalho) {
        this.periodosTrabalho = periodosTrabalho;
    }
}
