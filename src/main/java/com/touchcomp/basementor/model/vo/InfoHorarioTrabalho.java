/*
 * Maps INFO_HORARIO_TRABALHO, which holds two Short flag columns, a code string and a lazy
 * EsocCadastroHorario reference, and exposes EsocPreEvento rows that point back to it. It
 * implements InterfaceVOEsocial. Unlike the other parent entities here, its child list has no
 * cascade, so pre-events are saved and deleted on their own.
 */
package com.touchcomp.basementor.model.vo;

import com.touchcomp.basementor.model.interfaces.InterfaceVOEsocial;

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
@Table(name = "INFO_HORARIO_TRABALHO")
public class InfoHorarioTrabalho implements InterfaceVOEsocial {

    private Long identificador;
    /**
     * Both Short flags are nullable and have no default, so a new instance persists null for them
     * unless set.
     */
    private Short enviarEsocial;
    private Short informarCodigoEsocial;
    /**
     * Mapped without a length, so the provider's default column size applies; the setter stores
     * any string without depending on informarCodigoEsocial.
     */
    private String codigoEsocial;
    private EsocCadastroHorario esocCadastroHorario;
    /**
     * Starts empty; it is only filled from the database when the EsocPreEvento side carries the
     * infoHorario reference.
     */
    private List<EsocPreEvento> preEventosEsocial = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_INFO_HORARIO_TRABALHO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "ENVIAR_ESOCIAL")
    public Short getEnviarEsocial() {
        return enviarEsocial;
    }

    public void setEnviarEsocial(Short enviarEsocial) {
        this.enviarEsocial = enviarEsocial;
    }

    @Column(name = "INFORMAR_CODIGO_ESOCIAL")
    public Short getInformarCodigoEsocial() {
        return informarCodigoEsocial;
    }

    public void setInformarCodigoEsocial(Short informarCodigoEsocial) {
        this.informarCodigoEsocial = informarCodigoEsocial;
    }

    @Column(name = "CODIGO_ESOCIAL")
    public String getCodigoEsocial() {
        return codigoEsocial;
    }

    public void setCodigoEsocial(String codigoEsocial) {
        this.codigoEsocial = codigoEsocial;
    }

    /**
     * Owning lazy many-to-one on ID_ESOC_CADASTRO_HORARIO; the same join-column name appears in
     * HorarioTrabalho, but each entity writes it to its own table.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESOC_CADASTRO_HORARIO")
    public EsocCadastroHorario getEsocCadastroHorario() {
        return esocCadastroHorario;
    }

    public void setEsocCadastroHorario(EsocCadastroHorario esocCadastroHorario) {
        this.esocCadastroHorario = esocCadastroHorario;
    }

    /**
     * Inverse side with no cascade and no orphan removal: adding a pre-event here saves nothing
     * and removing one deletes nothing. Only EsocPreEvento.infoHorario changes the database link,
     * and the default one-to-many fetch is lazy.
     */
    @OneToMany(mappedBy = "infoHorario")
    public List<EsocPreEvento> getPreEventosEsocial() {
        return preEventosEsocial;
    }

    public void setPreEventosEsocial(List<EsocPreEvento> preEventosEsocial) {
        this.preEventosEsocial = preEventosEsocial;
    }
}
