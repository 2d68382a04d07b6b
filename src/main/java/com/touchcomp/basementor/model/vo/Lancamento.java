/*
 * Maps one row of LANCAMENTO: an amount posted between a credit PlanoConta and a debit PlanoConta.
 * It also stores a posting date, a registration timestamp and free text, with optional links to a
 * LoteContabil, a CentroResultadoContFin and a HistoricoPadrao. Every association is lazy and none
 * cascades, so referenced rows must be persisted on their own, and reading them after the
 * persistence context closes may fail. Values are stored exactly as set; no computation happens in
 * this class.
 */
package com.touchcomp.basementor.model.vo;

import java.util.Date;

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
@Table(name = "LANCAMENTO")
public class Lancamento {

    private Long identificador;
    /**
     * Stored as a Short in GERADO with no range check in this class, so any value the caller sets
     * is written.
     */
    private Short gerado;
    private Date dataCadastro;
    private Date dataLancamento;
    private String historico;
    private Double valor;
    private PlanoConta planoContaCred;
    private PlanoConta planoContaDeb;
    private LoteContabil loteContabil;
    private CentroResultadoContFin centroResultadoContFin;
    private HistoricoPadrao historicoPadrao;

    @Id
    @GeneratedValue
    @Column(name = "ID_LANCAMENTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "GERADO")
    public Short getGerado() {
        return gerado;
    }

    public void setGerado(Short gerado) {
        this.gerado = gerado;
    }

    /**
     * TIMESTAMP keeps the time of day. dataLancamento, by contrast, is mapped as DATE and keeps
     * only the calendar day, so any comparison of the two must account for that difference.
     */
    @Column(name = "DATA_CADASTRO")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    @Column(name = "DATA_LANCAMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataLancamento() {
        return dataLancamento;
    }

    public void setDataLancamento(Date dataLancamento) {
        this.dataLancamento = dataLancamento;
    }

    /**
     * Free text written to HISTORICO. No length is declared, so JPA's default length of 255
     * applies when the schema is generated.
     */
    @Column(name = "HISTORICO")
    public String getHistorico() {
        return historico;
    }

    public void setHistorico(String historico) {
        this.historico = historico;
    }

    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    /**
     * The credit and debit sides are two separate many-to-one links to the same PlanoConta type,
     * each with its own foreign key column.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_CRED")
    public PlanoConta getPlanoContaCred() {
        return planoContaCred;
    }

    public void setPlanoContaCred(PlanoConta planoContaCred) {
        this.planoContaCred = planoContaCred;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_DEB")
    public PlanoConta getPlanoContaDeb() {
        return planoContaDeb;
    }

    public void setPlanoContaDeb(PlanoConta planoContaDeb) {
        this.planoContaDeb = planoContaDeb;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_LOTE_CONTABIL")
    public LoteContabil getLoteContabil() {
        return loteContabil;
    }

    public void setLoteContabil(LoteContabil loteContabil) {
        this.loteContabil = loteContabil;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_RESULTADO_CONT_FIN")
    public CentroResultadoContFin getCentroResultadoContFin() {
        return centroResultadoContFin;
    }

    public void setCentroResultadoContFin(CentroResultadoContFin centroResultadoContFin) {
        this.centroResultadoContFin = centroResultadoContFin;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HISTORICO_PADRAO")
    public HistoricoPadrao getHistoricoPadrao() {
        return historicoPadrao;
    }

    public void setHistoricoPadrao(HistoricoPadrao historicoPadrao) {
        this.historicoPadrao = historicoPadrao;
    }
}
