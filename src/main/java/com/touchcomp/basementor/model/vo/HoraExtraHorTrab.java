/*
 * Maps HORA_EXTRA_HOR_TRAB, a child row of HorarioTrabalho that pairs a TipoCalculoEvento with an
 * hour count and a FERIADO flag column. HorarioTrabalho's horasExtras list is the inverse side of
 * this relationship, so the horarioTrabalho property here is what actually writes the
 * ID_HORARIO_TRABALHO foreign key. Code adding a row to a schedule must set this back reference as
 * well as add the row to the parent's list.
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
@Table(name = "HORA_EXTRA_HOR_TRAB")
public class HoraExtraHorTrab {

    private Long identificador;
    private HorarioTrabalho horarioTrabalho;
    private TipoCalculoEvento tipoCalculo;
    private Double numeroHoras;
    private Short feriado;

    @Id
    @GeneratedValue
    @Column(name = "ID_HORA_EXTRA_HOR_TRAB")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This side owns the ID_HORARIO_TRABALHO join column, so a row added only to
     * HorarioTrabalho.horasExtras without this property set is saved with a null parent key. Lazy
     * fetching means the parent is loaded on first access, which needs an open persistence
     * context.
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
     * Lazily loaded like the parent reference, so reading fields of the returned TipoCalculoEvento
     * outside a persistence context can fail.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_CALCULO")
    public TipoCalculoEvento getTipoCalculo() {
        return tipoCalculo;
    }

    public void setTipoCalculo(TipoCalculoEvento tipoCalculo) {
        this.tipoCalculo = tipoCalculo;
    }

    /**
     * Stored as a Double, so fractional hours are representable and null is allowed when no count
     * is set.
     */
    @Column(name = "NUMERO_HORAS")
    public Double getNumeroHoras() {
        return numeroHoras;
    }

    public void setNumeroHoras(Double numeroHoras) {
        this.numeroHoras = numeroHoras;
    }

    /**
     * Kept as a nullable Short with no default, unlike ImportacaoBi.inativo, so a new instance
     * persists null here unless a value is set.
     */
    @Column(name = "FERIADO")
    public Short getFeriado() {
        return feriado;
    }

    public void setFeriado(Short feriado) {
        this.feriado = feriado;
    }
}
