/*
 * Maps table BORDERO_CHEQUES_TERCEIROS, a header entity holding a company, a date, two
 * CarteiraCobranca references, a LoteContabil, and the list of cheque and bank-movement rows it
 * owns. Persist, merge and remove cascade from the header to the LoteContabil and to every row in
 * the list, and rows dropped from the list are deleted as orphans. Each list row must point back
 * here through its borderoChequesTerceiros property, because that side writes the foreign key.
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
@Table(name = "BORDERO_CHEQUES_TERCEIROS")
public class BorderoChequesTerceiros {

    private Long identificador;
    private Empresa empresa;
    private Date dataBordero;
    private CarteiraCobranca carteiraOrigem;
    private CarteiraCobranca carteiraCobranca;
    private LoteContabil loteContabil;
    /**
     * The list starts empty, so rows can be added to a new header without a null check.
     */
    private List<BorderoChequeTerceirosMovBancario> chequesTerceirosMovBancarios = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_BORDERO_CHEQUES_TERCEIROS")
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

    /**
     * TemporalType.DATE keeps only the calendar day, so any time of day on the Date is dropped on
     * write and comes back as midnight.
     */
    @Column(name = "DATA_BORDERO")
    @Temporal(TemporalType.DATE)
    public Date getDataBordero() {
        return dataBordero;
    }

    public void setDataBordero(Date dataBordero) {
        this.dataBordero = dataBordero;
    }

    /**
     * The two CarteiraCobranca references map to different columns, ID_CARTEIRA_ORIGEM and
     * ID_CARTEIRA_COBRANCA. Calling the wrong setter stores the carteira in the other column.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CARTEIRA_ORIGEM")
    public CarteiraCobranca getCarteiraOrigem() {
        return carteiraOrigem;
    }

    public void setCarteiraOrigem(CarteiraCobranca carteiraOrigem) {
        this.carteiraOrigem = carteiraOrigem;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CARTEIRA_COBRANCA")
    public CarteiraCobranca getCarteiraCobranca() {
        return carteiraCobranca;
    }

    public void setCarteiraCobranca(CarteiraCobranca carteiraCobranca) {
        this.carteiraCobranca = carteiraCobranca;
    }

    /**
     * CascadeType.ALL on a many-to-one means removing this header also removes the referenced
     * LoteContabil, even if other rows still point at it.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_LOTE_CONTABIL")
    public LoteContabil getLoteContabil() {
        return loteContabil;
    }

    public void setLoteContabil(LoteContabil loteContabil) {
        this.loteContabil = loteContabil;
    }

    /**
     * Change the contents through the returned list rather than replacing it with
     * setChequesTerceirosMovBancarios. With orphanRemoval the provider tracks this collection
     * instance, and swapping it can stop removed rows from being detected.
     */
    @OneToMany(mappedBy = "borderoChequesTerceiros", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<BorderoChequeTerceirosMovBancario> getChequesTerceirosMovBancarios() {
        return chequesTerceirosMovBancarios;
    }

    public void setChequesTerceirosMovBancarios(List<BorderoChequeTerceirosMovBancario> chequesTerceirosMovBancarios) {
        this.chequesTerceirosMovBancarios = chequesTerceirosMovBancarios;
    }
}
