/*
 * Maps a FATURA_CTE row that groups Cte and Rps records and holds the invoice totals, dates,
 * company and accounting lot. The children own both child lists: each Cte and Rps holds a
 * faturaCte reference, and that reference must point back here for the link to be stored. Cascade
 * ALL with orphan removal gives this invoice control of their life cycle, so saving it saves them
 * and dropping one from a list deletes it. The money figures are plain stored values, and nothing
 * in this class computes one from another.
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
@Table(name = "FATURA_CTE")
public class FaturaCte {

    private Long identificador;
    private Double baseCalcIcms;
    /**
     * Never null on a new instance; calling the setter swaps out the whole collection that JPA is
     * tracking.
     */
    private List<Cte> cte = new ArrayList<>();
    private List<Rps> rps = new ArrayList<>();
    private Double valorPrestacao;
    private Double valorReceber;
    private Double vlrAcrescimo;
    private Double vlrDesconto;
    private Double vrIcms;
    private Date dataVencimento;
    private Double vlrFatura;
    private Integer nrRps;
    private Integer nrCtes;
    private Empresa empresa;
    private Date dataEmissao;
    private LoteContabil loteContabil;

    @Id
    @GeneratedValue
    @Column(name = "ID_FATURA_CTE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "BASE_CALC_ICMS")
    public Double getBaseCalcIcms() {
        return baseCalcIcms;
    }

    public void setBaseCalcIcms(Double baseCalcIcms) {
        this.baseCalcIcms = baseCalcIcms;
    }

    /**
     * mappedBy puts the foreign key in the Cte table, so adding an item to this list without also
     * setting its faturaCte leaves that key unset.
     */
    @OneToMany(mappedBy = "faturaCte", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<Cte> getCte() {
        return cte;
    }

    public void setCte(List<Cte> cte) {
        this.cte = cte;
    }

    /**
     * Same ownership rule as the Cte list: set each Rps's faturaCte as well as adding it here, and
     * removing it from the list deletes its row.
     */
    @OneToMany(mappedBy = "faturaCte", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<Rps> getRps() {
        return rps;
    }

    public void setRps(List<Rps> rps) {
        this.rps = rps;
    }

    @Column(name = "VALOR_PRESTACAO")
    public Double getValorPrestacao() {
        return valorPrestacao;
    }

    public void setValorPrestacao(Double valorPrestacao) {
        this.valorPrestacao = valorPrestacao;
    }

    @Column(name = "VALOR_RECEBER")
    public Double getValorReceber() {
        return valorReceber;
    }

    public void setValorReceber(Double valorReceber) {
        this.valorReceber = valorReceber;
    }

    @Column(name = "VLR_ACRESCIMO")
    public Double getVlrAcrescimo() {
        return vlrAcrescimo;
    }

    public void setVlrAcrescimo(Double vlrAcrescimo) {
        this.vlrAcrescimo = vlrAcrescimo;
    }

    @Column(name = "VLR_DESCONTO")
    public Double getVlrDesconto() {
        return vlrDesconto;
    }

    public void setVlrDesconto(Double vlrDesconto) {
        this.vlrDesconto = vlrDesconto;
    }

    @Column(name = "VR_ICMS")
    public Double getVrIcms() {
        return vrIcms;
    }

    public void setVrIcms(Double vrIcms) {
        this.vrIcms = vrIcms;
    }

    @Column(name = "DATA_VENCIMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataVencimento() {
        return dataVencimento;
    }

    public void setDataVencimento(Date dataVencimento) {
        this.dataVencimento = dataVencimento;
    }

    @Column(name = "VLR_FATURA")
    public Double getVlrFatura() {
        return vlrFatura;
    }

    public void setVlrFatura(Double vlrFatura) {
        this.vlrFatura = vlrFatura;
    }

    /**
     * Count kept in its own column; it is not derived from the size of the rps list, so the two
     * can differ unless callers update both.
     */
    @Column(name = "NR_RPS")
    public Integer getNrRps() {
        return nrRps;
    }

    public void setNrRps(Integer nrRps) {
        this.nrRps = nrRps;
    }

    /**
     * Like nrRps, this is stored independently of the size of the cte list.
     */
    @Column(name = "NR_CTES")
    public Integer getNrCtes() {
        return nrCtes;
    }

    public void setNrCtes(Integer nrCtes) {
        this.nrCtes = nrCtes;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    /**
     * TemporalType.DATE keeps only the calendar day, so any time of day set here is lost on save.
     */
    @Column(name = "DATA_EMISSAO")
    @Temporal(TemporalType.DATE)
    public Date getDataEmissao() {
        return dataEmissao;
    }

    public void setDataEmissao(Date dataEmissao) {
        this.dataEmissao = dataEmissao;
    }

    /**
     * Cascade ALL on a many-to-one passes persist, merge and remove through to the lot, so
     * removing this invoice also removes the lot it points at.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_LOTE_CONTABIL")
    public LoteContabil getLoteContabil() {
        return loteContabil;
    }

    public void setLoteContabil(LoteContabil loteContabil) {
        this.loteContabil = loteContabil;
    }
}
