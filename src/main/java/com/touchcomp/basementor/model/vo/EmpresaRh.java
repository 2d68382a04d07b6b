/*
 * Maps each row of EMPRESA_RH to a JPA entity tied by a lazy many-to-one to an Empresa, holding a
 * CentroCusto reference, a few numeric settings, many references to TipoCalculoEvento records and
 * a list of EsocPreEvento rows. Annotations on the getters give property access, so the provider
 * reads and writes through these accessors. The many-to-one links are each lazy and nullable, and
 * the EsocPreEvento list is the inverse side of a relation owned by EsocPreEvento, so it is filled
 * from that table rather than written from here. The accessors hold no logic.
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
import com.touchcomp.basementor.model.interfaces.InterfaceVOEsocial;
import java.util.ArrayList;
import java.util.List;
import javax.persistence.OneToMany;

/**
 * Equality is Object identity, since equals and hashCode are not overridden, so two instances
 * loaded for the same row in different persistence contexts compare unequal.
 */
@Entity
@Table(name = "EMPRESA_RH")
public class EmpresaRh implements InterfaceVOEsocial {

    /**
     * Null on a new instance until persist, when the provider assigns it through its default
     * generation strategy.
     */
    private Long identificador;
    /**
     * Many EmpresaRh rows may reference the same Empresa, since the link is many-to-one with no
     * uniqueness rule in this mapping.
     */
    private Empresa empresa;
    private CentroCusto centroCustoPadrao;
    /**
     * Short and Double wrappers allow null, distinct from zero, so code reading these settings
     * needs to handle a missing value before unboxing.
     */
    private Short validarAlocacaoTomador;
    private Double percInssEmpresa;
    /**
     * All of these TipoCalculoEvento fields map separate foreign keys; two of them may point at
     * the same record, and nothing here keeps them in step.
     */
    private TipoCalculoEvento tpAtestadoHoras;
    private TipoCalculoEvento tipoCalculoAtestado;
    private TipoCalculoEvento tpFaltaHoras;
    private TipoCalculoEvento tpFaltas;
    private TipoCalculoEvento tpCalculoHoraViagem;
    private TipoCalculoEvento tpInss;
    private TipoCalculoEvento tpInssDec;
    private TipoCalculoEvento tpIrrf;
    private TipoCalculoEvento tpIrrfDec;
    private TipoCalculoEvento tpFgts;
    /**
     * indiceFAP, percRat and percDescontoAvisoIndenizadoCusteio are stored as given, with no range
     * or scale check here.
     */
    private Double indiceFAP;
    private Double percRat;
    private Double percDescontoAvisoIndenizadoCusteio;
    private TipoCalculoEvento tpAddDec;
    private TipoCalculoEvento tpInssFerias;
    private TipoCalculoEvento tpIrrfFerias;
    private TipoCalculoEvento eventoBaseInss;
    private TipoCalculoEvento eventoBaseInssDec;
    private TipoCalculoEvento eventoBaseIrrf;
    private TipoCalculoEvento eventoBaseIrrfDec;
    private TipoCalculoEvento eventoBaseIrrfFerias;
    private TipoCalculoEvento eventoBaseFgts;
    private TipoCalculoEvento eventoBaseFgtsDecimoTerceiro;
    private TipoCalculoEvento eventoBaseFgtsRescisorio;
    private TipoCalculoEvento eventoDevolucaoInssFerias;
    private TipoCalculoEvento eventoMultaFgts;
    private TipoCalculoEvento vrBaseInssAutonomoFrete;
    private TipoCalculoEvento vrBaseIrrfAutonomoFrete;
    /**
     * The list starts empty so new instances can be iterated without a null check; being the
     * inverse side, adding to it alone does not write anything.
     */
    private List<EsocPreEvento> preEventosEsocial = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_EMPRESA_RH")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The Empresa loads lazily on first use and needs an open persistence context; after
     * detachment the returned proxy may fail when read.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_CUSTO_PADRAO")
    public CentroCusto getCentroCustoPadrao() {
        return centroCustoPadrao;
    }

    public void setCentroCustoPadrao(CentroCusto centroCustoPadrao) {
        this.centroCustoPadrao = centroCustoPadrao;
    }

    /**
     * A Short column mapped by wrapper; no set of allowed values is enforced by this class.
     */
    @Column(name = "VALIDAR_ALOCACAO_TOMADOR")
    public Short getValidarAlocacaoTomador() {
        return validarAlocacaoTomador;
    }

    public void setValidarAlocacaoTomador(Short validarAlocacaoTomador) {
        this.validarAlocacaoTomador = validarAlocacaoTomador;
    }

    @Column(name = "PERC_INSS_EMPRESA")
    public Double getPercInssEmpresa() {
        return percInssEmpresa;
    }

    public void setPercInssEmpresa(Double percInssEmpresa) {
        this.percInssEmpresa = percInssEmpresa;
    }

    /**
     * tpAtestadoHoras and tipoCalculoAtestado are two distinct columns pointing at
     * TipoCalculoEvento, so changing one leaves the other untouched.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TP_ATESTADO_HORAS")
    public TipoCalculoEvento getTpAtestadoHoras() {
        return tpAtestadoHoras;
    }

    public void setTpAtestadoHoras(TipoCalculoEvento tpAtestadoHoras) {
        this.tpAtestadoHoras = tpAtestadoHoras;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_CALCULO_ATESTADO")
    public TipoCalculoEvento getTipoCalculoAtestado() {
        return tipoCalculoAtestado;
    }

    public void setTipoCalculoAtestado(TipoCalculoEvento tipoCalculoAtestado) {
        this.tipoCalculoAtestado = tipoCalculoAtestado;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TP_FALTA_HORAS")
    public TipoCalculoEvento getTpFaltaHoras() {
        return tpFaltaHoras;
    }

    public void setTpFaltaHoras(TipoCalculoEvento tpFaltaHoras) {
        this.tpFaltaHoras = tpFaltaHoras;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TP_FALTAS")
    public TipoCalculoEvento getTpFaltas() {
        return tpFaltas;
    }

    public void setTpFaltas(TipoCalculoEvento tpFaltas) {
        this.tpFaltas = tpFaltas;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TP_CALCULO_HORA_VIAGEM")
    public TipoCalculoEvento getTpCalculoHoraViagem() {
        return tpCalculoHoraViagem;
    }

    public void setTpCalculoHoraViagem(TipoCalculoEvento tpCalculoHoraViagem) {
        this.tpCalculoHoraViagem = tpCalculoHoraViagem;
    }

    /**
     * The Inss, Irrf and Fgts getters from here on, with their Dec and Ferias variants, each own
     * one nullable foreign key column; nothing derives one from another.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TP_INSS")
    public TipoCalculoEvento getTpInss() {
        return tpInss;
    }

    public void setTpInss(TipoCalculoEvento tpInss) {
        this.tpInss = tpInss;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TP_INSS_DEC")
    public TipoCalculoEvento getTpInssDec() {
        return tpInssDec;
    }

    public void setTpInssDec(TipoCalculoEvento tpInssDec) {
        this.tpInssDec = tpInssDec;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TP_IRRF")
    public TipoCalculoEvento getTpIrrf() {
        return tpIrrf;
    }

    public void setTpIrrf(TipoCalculoEvento tpIrrf) {
        this.tpIrrf = tpIrrf;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TP_IRRF_DEC")
    public TipoCalculoEvento getTpIrrfDec() {
        return tpIrrfDec;
    }

    public void setTpIrrfDec(TipoCalculoEvento tpIrrfDec) {
        this.tpIrrfDec = tpIrrfDec;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TP_FGTS")
    public TipoCalculoEvento getTpFgts() {
        return tpFgts;
    }

    public void setTpFgts(TipoCalculoEvento tpFgts) {
        this.tpFgts = tpFgts;
    }

    /**
     * Mapped with a plain Double, so values are kept as binary floating point and any rounding of
     * rates happens in callers.
     */
    @Column(name = "INDICE_FAP")
    public Double getIndiceFAP() {
        return indiceFAP;
    }

    public void setIndiceFAP(Double indiceFAP) {
        this.indiceFAP = indiceFAP;
    }

    @Column(name = "PERC_RAT")
    public Double getPercRat() {
        return percRat;
    }

    public void setPercRat(Double percRat) {
        this.percRat = percRat;
    }

    @Column(name = "PERC_DESC_AVISO_IND_CUSTEIO")
    public Double getPercDescontoAvisoIndenizadoCusteio() {
        return percDescontoAvisoIndenizadoCusteio;
    }

    public void setPercDescontoAvisoIndenizadoCusteio(Double percDescontoAvisoIndenizadoCusteio) {
        this.percDescontoAvisoIndenizadoCusteio = percDescontoAvisoIndenizadoCusteio;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TP_ADD_DEC")
    public TipoCalculoEvento getTpAddDec() {
        return tpAddDec;
    }

    /**
     * Setters here only replace the reference; for a managed instance the new foreign key is
     * written at flush, and the TipoCalculoEvento passed in must already be persistent because no
     * cascade is declared.
     */
    public void setTpAddDec(TipoCalculoEvento tpAddDec) {
        this.tpAddDec = tpAddDec;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TP_INSS_FERIAS")
    public TipoCalculoEvento getTpInssFerias() {
        return tpInssFerias;
    }

    public void setTpInssFerias(TipoCalculoEvento tpInssFerias) {
        this.tpInssFerias = tpInssFerias;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TP_IRRF_FERIAS")
    public TipoCalculoEvento getTpIrrfFerias() {
        return tpIrrfFerias;
    }

    public void setTpIrrfFerias(TipoCalculoEvento tpIrrfFerias) {
        this.tpIrrfFerias = tpIrrfFerias;
    }

    /**
     * The eventoBase getters map further TipoCalculoEvento links with their own column names, so a
     * base event can differ from the matching tp-prefixed link.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EVENTO_BASE_INSS")
    public TipoCalculoEvento getEventoBaseInss() {
        return eventoBaseInss;
    }

    public void setEventoBaseInss(TipoCalculoEvento eventoBaseInss) {
        this.eventoBaseInss = eventoBaseInss;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EVENTO_BASE_INSS_DEC")
    public TipoCalculoEvento getEventoBaseInssDec() {
        return eventoBaseInssDec;
    }

    public void setEventoBaseInssDec(TipoCalculoEvento eventoBaseInssDec) {
        this.eventoBaseInssDec = eventoBaseInssDec;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EVENTO_BASE_IRRF")
    public TipoCalculoEvento getEventoBaseIrrf() {
        return eventoBaseIrrf;
    }

    public void setEventoBaseIrrf(TipoCalculoEvento eventoBaseIrrf) {
        this.eventoBaseIrrf = eventoBaseIrrf;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EVENTO_BASE_IRRF_DEC")
    public TipoCalculoEvento getEventoBaseIrrfDec() {
        return eventoBaseIrrfDec;
    }

    public void setEventoBaseIrrfDec(TipoCalculoEvento eventoBaseIrrfDec) {
        this.eventoBaseIrrfDec = eventoBaseIrrfDec;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EVENTO_BASE_IRRF_FERIAS")
    public TipoCalculoEvento getEventoBaseIrrfFerias() {
        return eventoBaseIrrfFerias;
    }

    public void setEventoBaseIrrfFerias(TipoCalculoEvento eventoBaseIrrfFerias) {
        this.eventoBaseIrrfFerias = eventoBaseIrrfFerias;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EVENTO_BASE_FGTS")
    public TipoCalculoEvento getEventoBaseFgts() {
        return eventoBaseFgts;
    }

    public void setEventoBaseFgts(TipoCalculoEvento eventoBaseFgts) {
        this.eventoBaseFgts = eventoBaseFgts;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EVENTO_BASE_FGTS_DEC")
    public TipoCalculoEvento getEventoBaseFgtsDecimoTerceiro() {
        return eventoBaseFgtsDecimoTerceiro;
    }

    public void setEventoBaseFgtsDecimoTerceiro(TipoCalculoEvento eventoBaseFgtsDecimoTerceiro) {
        this.eventoBaseFgtsDecimoTerceiro = eventoBaseFgtsDecimoTerceiro;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EVENTO_BASE_FGTS_RESCISORIO")
    public TipoCalculoEvento getEventoBaseFgtsRescisorio() {
        return eventoBaseFgtsRescisorio;
    }

    public void setEventoBaseFgtsRescisorio(TipoCalculoEvento eventoBaseFgtsRescisorio) {
        this.eventoBaseFgtsRescisorio = eventoBaseFgtsRescisorio;
    }

    /**
     * Like the other links, a null here stores a null in ID_EVENTO_DEVOL_INSS_FERIAS, and callers
     * chaining calls on the result must check for it.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EVENTO_DEVOL_INSS_FERIAS")
    public TipoCalculoEvento getEventoDevolucaoInssFerias() {
        return eventoDevolucaoInssFerias;
    }

    public void setEventoDevolucaoInssFerias(TipoCalculoEvento eventoDevolucaoInssFerias) {
        this.eventoDevolucaoInssFerias = eventoDevolucaoInssFerias;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EVENTO_MULTA_FGTS")
    public TipoCalculoEvento getEventoMultaFgts() {
        return eventoMultaFgts;
    }

    public void setEventoMultaFgts(TipoCalculoEvento eventoMultaFgts) {
        this.eventoMultaFgts = eventoMultaFgts;
    }

    /**
     * Despite the vr prefix, these two properties hold TipoCalculoEvento references, not numeric
     * values, and are lazy like the rest.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_VR_BASE_INSS_AUTONOMO_FRETE")
    public TipoCalculoEvento getVrBaseInssAutonomoFrete() {
        return vrBaseInssAutonomoFrete;
    }

    public void setVrBaseInssAutonomoFrete(TipoCalculoEvento vrBaseInssAutonomoFrete) {
        this.vrBaseInssAutonomoFrete = vrBaseInssAutonomoFrete;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_VR_BASE_IRRF_AUTONOMO_FRETE")
    public TipoCalculoEvento getVrBaseIrrfAutonomoFrete() {
        return vrBaseIrrfAutonomoFrete;
    }

    public void setVrBaseIrrfAutonomoFrete(TipoCalculoEvento vrBaseIrrfAutonomoFrete) {
        this.vrBaseIrrfAutonomoFrete = vrBaseIrrfAutonomoFrete;
    }

    /**
     * mappedBy makes this the inverse side: EsocPreEvento must have a property named empresaRH
     * holding the owning relation, and only that property's value decides which rows appear here.
     * To link a pre-event, set its empresaRH and, for the in-memory view, also add it to this
     * list. One-to-many defaults to lazy loading.
     */
    @OneToMany(mappedBy = "empresaRH")
    public List<EsocPreEvento> getPreEventosEsocial() {
        // Returns the live list, so changes by callers show in this instance but reach the
        // database only through each EsocPreEvento's empresaRH.
        return preEventosEsocial;
    }

    /**
     * Replacing the list does not change any stored link, since the owning side is on
     * EsocPreEvento.
     */
    public void setPreEventosEsocial(List<EsocPreEvento> preEventosEsocial) {
        this.preEventosEsocial = preEventosEsocial;
    }
}
