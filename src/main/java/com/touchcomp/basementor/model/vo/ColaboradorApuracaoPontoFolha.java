/*
 * Maps COLABORADO_APURACAO_PONTO_FOLHA, linking one Colaborador to one ApuracaoPontoFolhaPagamento
 * and owning that collaborator's daily and competencia summaries within it. Both child lists are
 * the inverse side of a colaboradorApuracao property on their element types. Both cascade every
 * operation, so persisting, merging or removing this row does the same to its summaries.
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
@Table(name = "COLABORADO_APURACAO_PONTO_FOLHA")
public class ColaboradorApuracaoPontoFolha {

    private Long identificador;
    private ApuracaoPontoFolhaPagamento apuracaoPontoFolha;
    private Colaborador colaborador;
    /**
     * Both summary lists start empty, so a new row can be filled by adding to the list the getter
     * returns.
     */
    private List<ResumoDiarioApuracaoPontoColaborador> resumosDiarios = new ArrayList<>();
    private List<ResumoCompetenciaPontoColaborador> resumosCompetencia = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_COLABOR_APURACAO_PONTO_FOLHA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_APURACAO_PONTO_FOLHA")
    public ApuracaoPontoFolhaPagamento getApuracaoPontoFolha() {
        return apuracaoPontoFolha;
    }

    public void setApuracaoPontoFolha(ApuracaoPontoFolhaPagamento apuracaoPontoFolha) {
        this.apuracaoPontoFolha = apuracaoPontoFolha;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COLABORADOR")
    public Colaborador getColaborador() {
        return colaborador;
    }

    public void setColaborador(Colaborador colaborador) {
        this.colaborador = colaborador;
    }

    /**
     * Because of mappedBy, each ResumoDiarioApuracaoPontoColaborador added here must have its
     * colaboradorApuracao set to this object, or its foreign key is not written. orphanRemoval
     * deletes a summary once it is taken out of this list.
     */
    @OneToMany(mappedBy = "colaboradorApuracao", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ResumoDiarioApuracaoPontoColaborador> getResumosDiarios() {
        return resumosDiarios;
    }

    public void setResumosDiarios(List<ResumoDiarioApuracaoPontoColaborador> resumosDiarios) {
        this.resumosDiarios = resumosDiarios;
    }

    /**
     * Same cascade and orphan-removal behaviour as resumosDiarios, applied to
     * ResumoCompetenciaPontoColaborador rows.
     */
    @OneToMany(mappedBy = "colaboradorApuracao", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ResumoCompetenciaPontoColaborador> getResumosCompetencia() {
        return resumosCompetencia;
    }

    public void setResumosCompetencia(List<ResumoCompetenciaPontoColaborador> resumosCompetencia) {
        this.resumosCompetencia = resumosCompetencia;
    }
}
