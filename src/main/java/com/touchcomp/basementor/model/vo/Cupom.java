/*
 * Maps CUPOM to an entity with an emission date and time, an nrCOO number, and lazy links to
 * ImpressoraFiscal, Empresa, ControleCaixaFiscal and a one-to-one CupomFiscal. Its
 * PagamentoCupomFiscal rows point back to it through a cupom property and are saved and deleted
 * along with it. The date and the time are kept in separate columns with different temporal
 * precision, so both must be set to record the full moment of emission.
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
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "CUPOM")
public class Cupom {

    private Long identificador;
    private ImpressoraFiscal impressoraFiscal;
    private Date horaEmissao;
    private Date dataEmissao;
    private Long nrCOO;
    private Empresa empresa;
    private ControleCaixaFiscal controleCaixaFiscal;
    /**
     * Starts empty so payments can be added before the first save.
     */
    private List<PagamentoCupomFiscal> pagamentoCupomFiscal = new ArrayList<>();
    private CupomFiscal cupomFiscal;

    @Id
    @GeneratedValue
    @Column(name = "ID_CUPOM")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_IMPRESSORA_FISCAL")
    public ImpressoraFiscal getImpressoraFiscal() {
        return impressoraFiscal;
    }

    public void setImpressoraFiscal(ImpressoraFiscal impressoraFiscal) {
        this.impressoraFiscal = impressoraFiscal;
    }

    /**
     * TIMESTAMP keeps both date and time, while dataEmissao below is DATE and keeps only the day.
     * Setting one does not fill the other.
     */
    @Column(name = "HORA_EMISSAO")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getHoraEmissao() {
        return horaEmissao;
    }

    public void setHoraEmissao(Date horaEmissao) {
        this.horaEmissao = horaEmissao;
    }

    @Column(name = "DATA_EMISSAO")
    @Temporal(TemporalType.DATE)
    public Date getDataEmissao() {
        return dataEmissao;
    }

    public void setDataEmissao(Date dataEmissao) {
        this.dataEmissao = dataEmissao;
    }

    @Column(name = "NR_COO")
    public Long getNrCOO() {
        return nrCOO;
    }

    public void setNrCOO(Long nrCOO) {
        this.nrCOO = nrCOO;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONTROLE_CAIXA_FISCAL")
    public ControleCaixaFiscal getControleCaixaFiscal() {
        return controleCaixaFiscal;
    }

    public void setControleCaixaFiscal(ControleCaixaFiscal controleCaixaFiscal) {
        this.controleCaixaFiscal = controleCaixaFiscal;
    }

    /**
     * Inverse side of PagamentoCupomFiscal.cupom: each payment's cupom must be set to this
     * instance for its foreign key to be written. Cascade ALL and orphanRemoval tie the payments'
     * lifecycle to the cupom, so removing a payment from the list deletes its row.
     */
    @OneToMany(mappedBy = "cupom", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<PagamentoCupomFiscal> getPagamentoCupomFiscal() {
        return pagamentoCupomFiscal;
    }

    public void setPagamentoCupomFiscal(List<PagamentoCupomFiscal> pagamentoCupomFiscal) {
        this.pagamentoCupomFiscal = pagamentoCupomFiscal;
    }

    /**
     * Owning side of the one-to-one, held in ID_CUPOM_FISCAL on the CUPOM table. No cascade is
     * set, so the CupomFiscal must be persisted separately and is loaded only on first access.
     */
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CUPOM_FISCAL")
    public CupomFiscal getCupomFiscal() {
        return cupomFiscal;
    }

    public void setCupomFiscal(CupomFiscal cupomFiscal) {
        this.cupomFiscal = cupomFiscal;
    }
}
