/*
 * Maps one row of FOLHA_COMPLEMENTAR_PERIODO. It holds nullable monetary bases, rates and amounts,
 * a many-to-one link to a PagamentoFolhaCompColaborador, and three child collections. Each child
 * list (FolhaComplementarPeriodoItem, Rubricas1200, Rubricas1210) is mapped by a property named
 * folhaComplementarPeriodo on the child side. The foreign key therefore lives in each child row
 * and is written from the child's reference, not from these lists. Persist, merge and remove
 * cascade to the children, and a child dropped from its list is deleted at flush. No arithmetic
 * happens here: totals and net value are stored exactly as set.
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
@Table(name = "FOLHA_COMPLEMENTAR_PERIODO")
public class FolhaComplementarPeriodo {

    private Long identificador;
    /**
     * The parent payment, loaded lazily, so reading its fields after the persistence context
     * closes can fail.
     */
    private PagamentoFolhaCompColaborador pagamentoComplementar;
    /**
     * Starts empty so a new instance can be filled without a null check; passing null to the
     * setter removes that guarantee.
     */
    private List<FolhaComplementarPeriodoItem> folhaComplementarPeriodoItem = new ArrayList<>();
    /**
     * A Short wrapper, so it holds only -32768..32767, and it is null when the column is NULL.
     */
    private Short nrDepIrrf;
    /**
     * Every Double below is a wrapper, so a NULL column comes back as null and unboxing it in
     * arithmetic throws NullPointerException. Values also carry binary rounding: 0.1 + 0.2 yields
     * 0.30000000000000004.
     */
    private Double baseInss;
    private Double baseInssDec;
    private Double baseInssAnterior;
    private Double baseInssDecAnterior;
    private Double baseIrrf;
    private Double baseIrrfDec;
    private Double baseIrrfAnterior;
    private Double baseIrrfDecAnterior;
    private Double baseFgts;
    /**
     * Rates are stored as given. Nothing in this class fixes whether a rate is a fraction or a
     * percentage, so that convention belongs to the code that writes them.
     */
    private Double aliquotaInss;
    private Double aliquotaInssDec;
    private Double aliquotaIrrf;
    private Double aliquotaIrrfDec;
    private Double vrInss;
    private Double vrInssDec;
    private Double vrInssAnterior;
    private Double vrInssdecAnterior;
    private Double vrIrrf;
    private Double vrIrrfDec;
    private Double vrIrrfAnterior;
    private Double vrIrrfDecAnterior;
    private Double vrFgts;
    /**
     * No method derives vlrLiquido from totalProventos and totalDescontos; each of the three
     * columns holds whatever its setter last received.
     */
    private Double totalProventos;
    private Double totalDescontos;
    private Double vlrLiquido;
    private List<Rubricas1200> rubricas1200 = new ArrayList<>();
    private List<Rubricas1210> rubricas1210 = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_FOLHA_COMPLEMENTAR_PERIODO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Owning side of the payment link: setting this reference is what writes
     * ID_PAGAMENTO_FOLHA_COMP_COLAB.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PAGAMENTO_FOLHA_COMP_COLAB")
    public PagamentoFolhaCompColaborador getPagamentoComplementar() {
        return pagamentoComplementar;
    }

    public void setPagamentoComplementar(PagamentoFolhaCompColaborador pagamentoComplementar) {
        this.pagamentoComplementar = pagamentoComplementar;
    }

    /**
     * Inverse side. An item added here without also calling its setFolhaComplementarPeriodo(this)
     * is still persisted through the cascade, but its foreign key stays null. Removing an item
     * from this list deletes its row at flush.
     */
    @OneToMany(mappedBy = "folhaComplementarPeriodo", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<FolhaComplementarPeriodoItem> getFolhaComplementarPeriodoItem() {
        return folhaComplementarPeriodoItem;
    }

    /**
     * Hibernate tracks the collection instance it loaded in order to apply orphan removal. On a
     * managed entity, clearing and refilling the list returned by the getter keeps that tracking,
     * whereas handing a new list to this setter does not.
     */
    public void setFolhaComplementarPeriodoItem(List<FolhaComplementarPeriodoItem> folhaComplementarPeriodoItem) {
        this.folhaComplementarPeriodoItem = folhaComplementarPeriodoItem;
    }

    @Column(name = "NR_DEP_IRRF")
    public Short getNrDepIrrf() {
        return nrDepIrrf;
    }

    public void setNrDepIrrf(Short nrDepIrrf) {
        this.nrDepIrrf = nrDepIrrf;
    }

    @Column(name = "BASE_INSS")
    public Double getBaseInss() {
        return baseInss;
    }

    public void setBaseInss(Double baseInss) {
        this.baseInss = baseInss;
    }

    @Column(name = "BASE_INSS_DEC")
    public Double getBaseInssDec() {
        return baseInssDec;
    }

    public void setBaseInssDec(Double baseInssDec) {
        this.baseInssDec = baseInssDec;
    }

    @Column(name = "BASE_INSS_ANTERIOR")
    public Double getBaseInssAnterior() {
        return baseInssAnterior;
    }

    public void setBaseInssAnterior(Double baseInssAnterior) {
        this.baseInssAnterior = baseInssAnterior;
    }

    @Column(name = "BASE_INSS_DEC_ANTERIOR")
    public Double getBaseInssDecAnterior() {
        return baseInssDecAnterior;
    }

    public void setBaseInssDecAnterior(Double baseInssDecAnterior) {
        this.baseInssDecAnterior = baseInssDecAnterior;
    }

    @Column(name = "BASE_IRRF")
    public Double getBaseIrrf() {
        return baseIrrf;
    }

    public void setBaseIrrf(Double baseIrrf) {
        this.baseIrrf = baseIrrf;
    }

    @Column(name = "BASE_IRRF_DEC")
    public Double getBaseIrrfDec() {
        return baseIrrfDec;
    }

    public void setBaseIrrfDec(Double baseIrrfDec) {
        this.baseIrrfDec = baseIrrfDec;
    }

    @Column(name = "BASE_IRRF_ANTERIOR")
    public Double getBaseIrrfAnterior() {
        return baseIrrfAnterior;
    }

    public void setBaseIrrfAnterior(Double baseIrrfAnterior) {
        this.baseIrrfAnterior = baseIrrfAnterior;
    }

    @Column(name = "BASE_IRRF_DEC_ANTERIOR")
    public Double getBaseIrrfDecAnterior() {
        return baseIrrfDecAnterior;
    }

    public void setBaseIrrfDecAnterior(Double baseIrrfDecAnterior) {
        this.baseIrrfDecAnterior = baseIrrfDecAnterior;
    }

    @Column(name = "BASE_FGTS")
    public Double getBaseFgts() {
        return baseFgts;
    }

    public void setBaseFgts(Double baseFgts) {
        this.baseFgts = baseFgts;
    }

    @Column(name = "ALIQUOTA_INSS")
    public Double getAliquotaInss() {
        return aliquotaInss;
    }

    public void setAliquotaInss(Double aliquotaInss) {
        this.aliquotaInss = aliquotaInss;
    }

    @Column(name = "ALIQUOTA_INSS_DEC")
    public Double getAliquotaInssDec() {
        return aliquotaInssDec;
    }

    public void setAliquotaInssDec(Double aliquotaInssDec) {
        this.aliquotaInssDec = aliquotaInssDec;
    }

    @Column(name = "ALIQUOTA_IRRF")
    public Double getAliquotaIrrf() {
        return aliquotaIrrf;
    }

    public void setAliquotaIrrf(Double aliquotaIrrf) {
        this.aliquotaIrrf = aliquotaIrrf;
    }

    @Column(name = "ALIQUOTA_IRRF_DEC")
    public Double getAliquotaIrrfDec() {
        return aliquotaIrrfDec;
    }

    public void setAliquotaIrrfDec(Double aliquotaIrrfDec) {
        this.aliquotaIrrfDec = aliquotaIrrfDec;
    }

    @Column(name = "VR_INSS")
    public Double getVrInss() {
        return vrInss;
    }

    public void setVrInss(Double vrInss) {
        this.vrInss = vrInss;
    }

    @Column(name = "VR_INSS_DEC")
    public Double getVrInssDec() {
        return vrInssDec;
    }

    public void setVrInssDec(Double vrInssDec) {
        this.vrInssDec = vrInssDec;
    }

    @Column(name = "VR_INSS_ANTERIOR")
    public Double getVrInssAnterior() {
        return vrInssAnterior;
    }

    public void setVrInssAnterior(Double vrInssAnterior) {
        this.vrInssAnterior = vrInssAnterior;
    }

    /**
     * The property vrInssdecAnterior and its column VR_INSSDEC_ANTERIOR are spelled unlike the
     * other Dec fields, so property paths and queries must use this exact spelling.
     */
    @Column(name = "VR_INSSDEC_ANTERIOR")
    public Double getVrInssdecAnterior() {
        return vrInssdecAnterior;
    }

    public void setVrInssdecAnterior(Double vrInssdecAnterior) {
        this.vrInssdecAnterior = vrInssdecAnterior;
    }

    @Column(name = "VR_IRRF")
    public Double getVrIrrf() {
        return vrIrrf;
    }

    public void setVrIrrf(Double vrIrrf) {
        this.vrIrrf = vrIrrf;
    }

    @Column(name = "VR_IRRF_DEC")
    public Double getVrIrrfDec() {
        return vrIrrfDec;
    }

    public void setVrIrrfDec(Double vrIrrfDec) {
        this.vrIrrfDec = vrIrrfDec;
    }

    @Column(name = "VR_IRRF_ANTERIOR")
    public Double getVrIrrfAnterior() {
        return vrIrrfAnterior;
    }

    public void setVrIrrfAnterior(Double vrIrrfAnterior) {
        this.vrIrrfAnterior = vrIrrfAnterior;
    }

    @Column(name = "VR_IRRF_DEC_ANTERIOR")
    public Double getVrIrrfDecAnterior() {
        return vrIrrfDecAnterior;
    }

    public void setVrIrrfDecAnterior(Double vrIrrfDecAnterior) {
        this.vrIrrfDecAnterior = vrIrrfDecAnterior;
    }

    @Column(name = "VR_FGTS")
    public Double getVrFgts() {
        return vrFgts;
    }

    public void setVrFgts(Double vrFgts) {
        this.vrFgts = vrFgts;
    }

    @Column(name = "TOTAL_PROVENTOS")
    public Double getTotalProventos() {
        return totalProventos;
    }

    public void setTotalProventos(Double totalProventos) {
        this.totalProventos = totalProventos;
    }

    @Column(name = "TOTAL_DESCONTOS")
    public Double getTotalDescontos() {
        return totalDescontos;
    }

    public void setTotalDescontos(Double totalDescontos) {
        this.totalDescontos = totalDescontos;
    }

    @Column(name = "VLR_LIQUIDO")
    public Double getVlrLiquido() {
        return vlrLiquido;
    }

    public void setVlrLiquido(Double vlrLiquido) {
        this.vlrLiquido = vlrLiquido;
    }

    /**
     * Same rule as the item list: each Rubricas1200 must reference this entity through its
     * folhaComplementarPeriodo property for its foreign key to be written.
     */
    @OneToMany(mappedBy = "folhaComplementarPeriodo", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<Rubricas1200> getRubricas1200() {
        return rubricas1200;
    }

    public void setRubricas1200(List<Rubricas1200> rubricas1200) {
        this.rubricas1200 = rubricas1200;
    }

    /**
     * Cascade and orphan removal work as for Rubricas1200, and the same back-reference is
     * required.
     */
    @OneToMany(mappedBy = "folhaComplementarPeriodo", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<Rubricas1210> getRubricas1210() {
        return rubricas1210;
    }

    public void setRubricas1210(List<Rubricas1210> rubricas1210) {
        this.rubricas1210 = rubricas1210;
    }
}
