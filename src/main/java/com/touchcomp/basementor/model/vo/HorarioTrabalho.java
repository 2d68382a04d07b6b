/*
 * Maps HORARIO_TRABALHO, a work schedule that owns a collection of HoraExtraHorTrab rows and
 * lazily references an EsocCadastroHorario. Saving or deleting a schedule cascades to its
 * extra-hour rows, and a row removed from the list is deleted as an orphan. The child's
 * horarioTrabalho property holds the foreign key, so both sides must be kept in step when rows are
 * added.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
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

@Entity
@Table(name = "HORARIO_TRABALHO")
public class HorarioTrabalho {

    private Long identificador;
    private EsocCadastroHorario esocCadastroHorario;
    /**
     * Starts as an empty list so callers can add rows to a new schedule without a null check.
     */
    private List<HoraExtraHorTrab> horasExtras = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_HORARIO_TRABALHO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Declared with mappedBy, so this list does not write the foreign key; the key comes from each
     * child's horarioTrabalho. Cascade ALL propagates persist, merge and remove to the children,
     * and orphanRemoval deletes a child once it leaves this list.
     */
    @OneToMany(mappedBy = "horarioTrabalho", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<HoraExtraHorTrab> getHorasExtras() {
        return horasExtras;
    }

    public void setHorasExtras(List<HoraExtraHorTrab> horasExtras) {
        this.horasExtras = horasExtras;
    }

    /**
     * Owning many-to-one on ID_ESOC_CADASTRO_HORARIO, loaded lazily on first access.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESOC_CADASTRO_HORARIO")
    public EsocCadastroHorario getEsocCadastroHorario() {
        return esocCadastroHorario;
    }

    public void setEsocCadastroHorario(EsocCadastroHorario esocCadastroHorario) {
        this.esocCadastroHorario = esocCadastroHorario;
    }
}
