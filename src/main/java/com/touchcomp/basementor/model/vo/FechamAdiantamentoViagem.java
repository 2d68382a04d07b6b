/*
 * Maps a FECHAM_ADIANTAMENTO_VIAGEM row that ties a travel advance to a travel expense, an
 * accounting entry and an expense value. Each of the three links is a separate lazy many-to-one,
 * so one advance or expense can appear in many such rows.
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
@Table(name = "FECHAM_ADIANTAMENTO_VIAGEM")
public class FechamAdiantamentoViagem {

    private Long identificador;
    private DespesaViagem despesaViagem;
    private LancamentoCtbGerencial lancamentoCtbGerencial;
    /**
     * A Double with no default; null means no value has been recorded, which is distinct from
     * zero.
     */
    private Double vrDespesa;
    private AdiantamentoViagem adiantamentoViagem;

    @Id
    @GeneratedValue
    @Column(name = "ID_FECHAM_ADIANTAMENTO_VIAGEM")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_DESPESA_VIAGEM")
    public DespesaViagem getDespesaViagem() {
        return despesaViagem;
    }

    public void setDespesaViagem(DespesaViagem despesaViagem) {
        this.despesaViagem = despesaViagem;
    }

    /**
     * No cascade is declared, so the accounting entry must already be persistent, or be saved
     * separately, before this row is flushed.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_LANCAMENTO_CTB_GERENCIAL")
    public LancamentoCtbGerencial getLancamentoCtbGerencial() {
        return lancamentoCtbGerencial;
    }

    public void setLancamentoCtbGerencial(LancamentoCtbGerencial lancamentoCtbGerencial) {
        this.lancamentoCtbGerencial = lancamentoCtbGerencial;
    }

    @Column(name = "VR_DESPESA")
    public Double getVrDespesa() {
        return vrDespesa;
    }

    public void setVrDespesa(Double vrDespesa) {
        this.vrDespesa = vrDespesa;
    }

    /**
     * Lazy like the other links; reading it after the persistence context closes can fail.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ADIANTAMENTO_VIAGEM")
    public AdiantamentoViagem getAdiantamentoViagem() {
        return adiantamentoViagem;
    }

    public void setAdiantamentoViagem(AdiantamentoViagem adiantamentoViagem) {
        this.adiantamentoViagem = adiantamentoViagem;
    }
}
