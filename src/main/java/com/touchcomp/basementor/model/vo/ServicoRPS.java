/*
 * Maps one service entry with a text description, linked to a ModeloRPS and a GrupoServicoRPS.
 * Both links are many-to-one, lazily fetched and nullable, as neither declares nullable=false.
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
@Table(name = "SERVICO_RPS")
public class ServicoRPS {

    private Long identificador;
    private ModeloRPS modeloRPS;
    private GrupoServicoRPS grupoServicoRPS;
    private String discriminacao;

    @Id
    @GeneratedValue
    @Column(name = "ID_SERVICO_RPS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * With a provider that honours LAZY, each of these two references loads only when first read,
     * inside an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MODELO_RPS")
    public ModeloRPS getModeloRPS() {
        return modeloRPS;
    }

    public void setModeloRPS(ModeloRPS modeloRPS) {
        this.modeloRPS = modeloRPS;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRUPO_SERVICO_RPS")
    public GrupoServicoRPS getGrupoServicoRPS() {
        return grupoServicoRPS;
    }

    public void setGrupoServicoRPS(GrupoServicoRPS grupoServicoRPS) {
        this.grupoServicoRPS = grupoServicoRPS;
    }

    /**
     * No length is given, so JPA schema generation uses its default of 255 characters; a longer
     * description may be rejected on insert.
     */
    @Column(name = "DISCRIMINACAO")
    public String getDiscriminacao() {
        return discriminacao;
    }

    public void setDiscriminacao(String discriminacao) {
        this.discriminacao = discriminacao;
    }
}
