/*
 * Maps FUNCAO: codigoCargo, a description, a Short active flag, a lazy link to a Cbo, and the
 * EsocPreEvento rows whose funcao property points here. It also implements InterfaceVOEsocial. The
 * pre-event list is the inverse side with no cascade, so adding to it neither saves the events nor
 * sets their foreign key.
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
@Table(name = "FUNCAO")
public class Funcao implements InterfaceVOEsocial {

    private Long identificador;
    private Cbo cbo;
    private String codigoCargo;
    private String descricao;
    private Short ativo;
    /**
     * Starts empty; nothing put here is written unless each EsocPreEvento is saved with its own
     * funcao set.
     */
    private List<EsocPreEvento> preEventosEsocial = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_FUNCAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CBO")
    public Cbo getCbo() {
        return cbo;
    }

    public void setCbo(Cbo cbo) {
        this.cbo = cbo;
    }

    /**
     * The lengths 30 and 100 on these two columns only affect generated DDL.
     */
    @Column(name = "CODIGO_CARGO", length = 30)
    public String getCodigoCargo() {
        return codigoCargo;
    }

    public void setCodigoCargo(String codigoCargo) {
        this.codigoCargo = codigoCargo;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Nullable Short; this class does not fix which value means active.
     */
    @Column(name = "ATIVO")
    public Short getAtivo() {
        return ativo;
    }

    public void setAtivo(Short ativo) {
        this.ativo = ativo;
    }

    @OneToMany(mappedBy = "funcao")
    public List<EsocPreEvento> getPreEventosEsocial() {
        return preEventosEsocial;
    }

    public void setPreEventosEsocial(List<EsocPreEvento> preEventosEsocial) {
        this.preEventosEsocial = preEventosEsocial;
    }
}
