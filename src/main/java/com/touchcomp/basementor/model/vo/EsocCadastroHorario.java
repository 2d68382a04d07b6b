/*
 * Persists a schedule record with an ativo flag, an EsocTipoJornada, one InfoHorarioTrabalho held
 * directly, and a list of InfoHorarioTrabalho rows that point back at it. The single reference and
 * the list are separate relations. The single one uses ID_INFO_HORARIO in this table, while the
 * list uses a key owned by InfoHorarioTrabalho.esocCadastroHorario, so an entry can appear in one
 * without the other.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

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
@Table(name = "ESOC_CADASTRO_HORARIO")
public class EsocCadastroHorario {

    private Long identificador;
    /**
     * Stored as a nullable Short; nothing here restricts its values.
     */
    private Short ativo;
    private EsocTipoJornada tipoJornada;
    private InfoHorarioTrabalho infoHorario;
    private List<InfoHorarioTrabalho> listaHorario = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_ESOC_CADASTRO_HORARIO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "ATIVO")
    public Short getAtivo() {
        return ativo;
    }

    public void setAtivo(Short ativo) {
        this.ativo = ativo;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_JORNADA")
    public EsocTipoJornada getTipoJornada() {
        return tipoJornada;
    }

    public void setTipoJornada(EsocTipoJornada tipoJornada) {
        this.tipoJornada = tipoJornada;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_INFO_HORARIO")
    public InfoHorarioTrabalho getInfoHorario() {
        return infoHorario;
    }

    public void setInfoHorario(InfoHorarioTrabalho infoHorario) {
        this.infoHorario = infoHorario;
    }

    /**
     * This is an inverse side with no cascade. For an InfoHorarioTrabalho to show up here after a
     * reload, it must set esocCadastroHorario and be saved itself.
     */
    @OneToMany(mappedBy = "esocCadastroHorario")
    public List<InfoHorarioTrabalho> getListaHorario() {
        return listaHorario;
    }

    public void setListaHorario(List<InfoHorarioTrabalho> listaHorario) {
        this.listaHorario = listaHorario;
    }
}
