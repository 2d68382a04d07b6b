/*
 * Maps an INTEGRACAO_COMUNICADO_PRODUCAO run for one company over a date span. It holds the run's
 * option codes, a transit account, an AnaliseCustoProd, a transfer lot and its item rows. The item
 * rows point back through their integracaoComunicadoProd property, which owns the foreign key, and
 * this list only mirrors it. Saving or deleting the run cascades to every item, and items dropped
 * from the list are deleted. The transfer lot is cascaded as well, while the company, the account
 * and the analysis must already exist.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.Date;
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "INTEGRACAO_COMUNICADO_PRODUCAO")
public class IntegracaoComunicadoProducao {

    private Long identificador;
    private Empresa empresa;
    /**
     * Both bounds are stored as TemporalType.DATE, so only the day part of each survives. This
     * class does not enforce that dataInicial comes before dataFinal.
     */
    private Date dataInicial;
    private Date dataFinal;
    /**
     * The integration kind and the three generation switches are stored as raw Short codes. The
     * code that reads them decides what each value means, not this class.
     */
    private Short tipoIntegracao;
    private Short gerarLancContabil;
    private Short gerarLancGerencial;
    private Short gerarLancCentroCusto;
    /**
     * This is a lazy reference to the PlanoConta used as the transit account. It is loaded only
     * when first read inside an open persistence context.
     */
    private PlanoConta planoContaTransitoria;
    private AnaliseCustoProd analiseCustoProducao;
    private LoteContabil loteTransferenciaCustos;
    private List<IntegracaoComProducaoItem> itensLotesContabeisDia = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_INTEGRACAO_COMUNICADO_PROD")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @Column(name = "DATA_INICIAL")
    @Temporal(TemporalType.DATE)
    public Date getDataInicial() {
        return dataInicial;
    }

    public void setDataInicial(Date dataInicial) {
        this.dataInicial = dataInicial;
    }

    @Column(name = "DATA_FINAL")
    @Temporal(TemporalType.DATE)
    public Date getDataFinal() {
        return dataFinal;
    }

    public void setDataFinal(Date dataFinal) {
        this.dataFinal = dataFinal;
    }

    @Column(name = "TIPO_INTEGRACAO")
    public Short getTipoIntegracao() {
        return tipoIntegracao;
    }

    public void setTipoIntegracao(Short tipoIntegracao) {
        this.tipoIntegracao = tipoIntegracao;
    }

    @Column(name = "GERAR_LANC_CONTABIL")
    public Short getGerarLancContabil() {
        return gerarLancContabil;
    }

    public void setGerarLancContabil(Short gerarLancContabil) {
        this.gerarLancContabil = gerarLancContabil;
    }

    @Column(name = "GERAR_LANC_GERENCIAL")
    public Short getGerarLancGerencial() {
        return gerarLancGerencial;
    }

    public void setGerarLancGerencial(Short gerarLancGerencial) {
        this.gerarLancGerencial = gerarLancGerencial;
    }

    @Column(name = "GERAR_LANC_CENTRO_CUSTO")
    public Short getGerarLancCentroCusto() {
        return gerarLancCentroCusto;
    }

    public void setGerarLancCentroCusto(Short gerarLancCentroCusto) {
        this.gerarLancCentroCusto = gerarLancCentroCusto;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_TRANSITORIA")
    public PlanoConta getPlanoContaTransitoria() {
        return planoContaTransitoria;
    }

    public void setPlanoContaTransitoria(PlanoConta planoContaTransitoria) {
        this.planoContaTransitoria = planoContaTransitoria;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ANALISE_CUSTO_PRODUCAO")
    public AnaliseCustoProd getAnaliseCustoProducao() {
        return analiseCustoProducao;
    }

    public void setAnaliseCustoProducao(AnaliseCustoProd analiseCustoProducao) {
        this.analiseCustoProducao = analiseCustoProducao;
    }

    /**
     * Cascade ALL means that persisting, merging or removing the run also acts on the transfer
     * lot, removal included.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_LOTE_TRANSFERENCIA_CUSTOS")
    public LoteContabil getLoteTransferenciaCustos() {
        return loteTransferenciaCustos;
    }

    public void setLoteTransferenciaCustos(LoteContabil loteTransferenciaCustos) {
        this.loteTransferenciaCustos = loteTransferenciaCustos;
    }

    /**
     * The list starts empty so items can be appended straight away. Each appended item still needs
     * setIntegracaoComunicadoProd(this), or its foreign key stays unset.
     */
    @OneToMany(mappedBy = "integracaoComunicadoProd", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<IntegracaoComProducaoItem> getItensLotesContabeisDia() {
        return itensLotesContabeisDia;
    }

    public void setItensLotesContabeisDia(List<IntegracaoComProducaoItem> itensLotesContabeisDia) {
        this.itensLotesContabeisDia = itensLotesContabeisDia;
    }
}
