/*
 * Maps COMPENSACAO_CHEQUE_TERCEIROS, which records how a Titulo was compensated on
 * dataCompensacao, under a TipoCompensacaoChTerceiros and within a GrupoCompensacaoTerceiros. A
 * second Titulo, tituloDevolucao, is held in its own column and is the only association that
 * cascades. It is created, merged and deleted together with this record, while titulo and the
 * other references must already be managed.
 */
package com.touchcomp.basementor.model.vo;

import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "COMPENSACAO_CHEQUE_TERCEIROS")
public class CompensacaoChequeTerceiros {

    private Long identificador;
    private TipoCompensacaoChTerceiros tipoCompensacaoChTerceiros;
    private Titulo titulo;
    private GrupoCompensacaoTerceiros grupoCompensacao;
    private Date dataCompensacao;
    private Titulo tituloDevolucao;

    @Id
    @GeneratedValue
    @Column(name = "ID_COMPENSACAO_CHEQUE_TERC")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_COMPENSACA_CH_TERCEIROS")
    public TipoCompensacaoChTerceiros getTipoCompensacaoChTerceiros() {
        return tipoCompensacaoChTerceiros;
    }

    public void setTipoCompensacaoChTerceiros(TipoCompensacaoChTerceiros tipoCompensacaoChTerceiros) {
        this.tipoCompensacaoChTerceiros = tipoCompensacaoChTerceiros;
    }

    /**
     * No cascade: the referenced Titulo must already be persisted, and removing this record leaves
     * it untouched.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TITULO")
    public Titulo getTitulo() {
        return titulo;
    }

    public void setTitulo(Titulo titulo) {
        this.titulo = titulo;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRUPO_COMPENSACAO")
    public GrupoCompensacaoTerceiros getGrupoCompensacao() {
        return grupoCompensacao;
    }

    public void setGrupoCompensacao(GrupoCompensacaoTerceiros grupoCompensacao) {
        this.grupoCompensacao = grupoCompensacao;
    }

    /**
     * Day-only column; the time of the compensation is not kept.
     */
    @Column(name = "DATA_COMPENSACAO")
    @Temporal(TemporalType.DATE)
    public Date getDataCompensacao() {
        return dataCompensacao;
    }

    public void setDataCompensacao(Date dataCompensacao) {
        this.dataCompensacao = dataCompensacao;
    }

    /**
     * CascadeType.ALL: persisting this row also persists a new tituloDevolucao, and removing this
     * row removes that Titulo along with it, while titulo above is left in place.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_TITULO_DEVOLUCAO")
    public Titulo getTituloDevolucao() {
        return tituloDevolucao;
    }

    public void setTituloDevolucao(Titulo tituloDevolucao) {
        this.tituloDevolucao = tituloDevolucao;
    }
}
