/*
 * Persists a record with a DATE period, three Short flags, and two owned lists of EsocS1010 and
 * ESocS1020, plus the EsocPreEvento rows that reference it. The two owned lists cascade every
 * operation and remove orphans, so they are saved and deleted along with this record. The
 * pre-event list has no cascade and only reflects keys written through
 * EsocPreEvento.esocFechamentoFolha.
 */
package com.touchcomp.basementor.model.vo;

import com.touchcomp.basementor.model.interfaces.InterfaceVOEsocial;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "ESOC_FECHAMENTO_FOLHA")
public class EsocFechamentoFolha implements InterfaceVOEsocial {

    private Long identificador;
    private Date periodoApuracao;
    private Short gerarEventos1200;
    private Short gerarEventos1210;
    private Short gerarInformacoesComplementares;
    private List<EsocS1010> esocS1010 = new ArrayList<>();
    private List<ESocS1020> esocS1020 = new ArrayList<>();
    private List<EsocPreEvento> preEventosEsocial = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_ESOC_FECHAMENTO_FOLHA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Stored as a DATE, so only the day is kept: a period set to the 15th at 10:00 reads back as
     * the 15th at 00:00.
     */
    @Column(name = "PERIODO_APURACAO")
    @Temporal(TemporalType.DATE)
    public Date getPeriodoApuracao() {
        return periodoApuracao;
    }

    public void setPeriodoApuracao(Date periodoApuracao) {
        this.periodoApuracao = periodoApuracao;
    }

    /**
     * All three flags are nullable Shorts with no values enforced here, so callers must allow for
     * null.
     */
    @Column(name = "GERAR_EVENTOS1200")
    public Short getGerarEventos1200() {
        return gerarEventos1200;
    }

    public void setGerarEventos1200(Short gerarEventos1200) {
        this.gerarEventos1200 = gerarEventos1200;
    }

    @Column(name = "GERAR_EVENTOS1210")
    public Short getGerarEventos1210() {
        return gerarEventos1210;
    }

    public void setGerarEventos1210(Short gerarEventos1210) {
        this.gerarEventos1210 = gerarEventos1210;
    }

    @Column(name = "GERAR_INFORMACOES_COMPLEMENT")
    public Short getGerarInformacoesComplementares() {
        return gerarInformacoesComplementares;
    }

    public void setGerarInformacoesComplementares(Short gerarInformacoesComplementares) {
        this.gerarInformacoesComplementares = gerarInformacoesComplementares;
    }

    /**
     * EsocS1010 rows are keyed by their esocFechamentoFolha property, while the ESocS1020 rows
     * below use esocFechamento. Each child must point at this record through its own property
     * name, or it is saved without the link.
     */
    @OneToMany(mappedBy = "esocFechamentoFolha", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<EsocS1010> getEsocS1010() {
        return esocS1010;
    }

    public void setEsocS1010(List<EsocS1010> esocS1010) {
        this.esocS1010 = esocS1010;
    }

    /**
     * Because of orphanRemoval, dropping an ESocS1020 from this list deletes its row on flush.
     */
    @OneToMany(mappedBy = "esocFechamento", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ESocS1020> getEsocS1020() {
        return esocS1020;
    }

    public void setEsocS1020(List<ESocS1020> esocS1020) {
        this.esocS1020 = esocS1020;
    }

    @OneToMany(mappedBy = "esocFechamentoFolha")
    public List<EsocPreEvento> getPreEventosEsocial() {
        return preEventosEsocial;
    }

    public void setPreEventosEsocial(List<EsocPreEvento> preEventosEsocial) {
        this.preEventosEsocial = preEventosEsocial;
    }
}
