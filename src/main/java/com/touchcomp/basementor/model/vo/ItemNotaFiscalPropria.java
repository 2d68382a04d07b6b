/*
 * Maps one row of ITEM_NOTA_FISCAL_PROPRIA to a JPA entity. It holds the quantity, unit value and
 * other Double amounts of one item of a NotaFiscalPropria, several Short flags, and lazy links to
 * Produto, CentroEstoque, UnidadeMedida, PlanoConta and the incidence rows. The ItemFiscalPrev
 * link, the ItemNotaLivroFiscal link and the GradeItemNotaFiscalPropria list cascade every
 * operation; no other link cascades. ItemNotaLivroFiscal keeps its own foreign key back to this
 * row, so callers must set both ends. No amount is computed here; each column is stored exactly as
 * set.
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
@Table(name = "ITEM_NOTA_FISCAL_PROPRIA")
public class ItemNotaFiscalPropria {

    /**
     * Null until persisted; the key is generated by the provider.
     */
    private Long identificador;
    /**
     * Only this field writes ID_NOTA_FISCAL_PROPRIA, so an item is tied to its note once this is
     * set, whatever collection the note keeps.
     */
    private NotaFiscalPropria notaFiscalPropria;
    /**
     * Starts empty so grades can be added to a new item at once.
     */
    private List<GradeItemNotaFiscalPropria> gradesNotaFiscalPropria = new ArrayList<>();
    private ItemFiscalPrev itemFiscalPrev;
    private ItemNotaLivroFiscal itemNotaLivroFiscal;
    private ModeloFiscal modeloFiscal;
    /**
     * These three Short flags carry codes defined by callers; the class stores them without
     * checking range or null.
     */
    private Short naoCalcularIcms;
    private Short naoCalcularIpi;
    private Short naoCalcularPisCofins;
    private PlanoContaGerencial planoContaGerencial;
    private Produto produto;
    /**
     * The amounts are nullable Doubles. On a new item, getQuantidadeTotal() * getValorUnitario()
     * throws NullPointerException on unboxing. Nothing here keeps vrProduto in step with those
     * two.
     */
    private Double quantidadeTotal;
    private Double valorDesconto;
    private Double valorDespAcessoria;
    private Double valorFrete;
    private Double valorUnitario;
    /**
     * The NaoDest columns are kept apart from valorDesconto, valorDespAcessoria, valorFrete and
     * vrSeguro; no code here links the paired values.
     */
    private Double vrDescontoNaoDest;
    private Double vrDespAcessoriaNaoDest;
    private Double vrFreteNaoDest;
    private Double vrProduto;
    private Double vrSeguro;
    private Double vrSeguroNaoDest;
    private Double vrServico;
    /**
     * Stored beside unidadeMedida, with no check that the factor and unit agree or that the factor
     * is non-zero.
     */
    private Double fatorConversao;
    private Short indicadorTotal;
    /**
     * This class does not compare numeroItem against other items of the same note, so callers must
     * keep it unique.
     */
    private Integer numeroItem;
    private CentroEstoque centroEstoque;
    private UnidadeMedida unidadeMedida;
    private ModalidadeIcms modalidadeIcms;
    private Double percComissao;
    /**
     * Two links of the same PlanoConta type are told apart only by column; JPQL uses planoContaDeb
     * and planoContaCred, and native SQL uses ID_PLANO_CONTA_DEBITO and ID_PLANO_CONTA_CREDITO.
     */
    private PlanoConta planoContaDeb;
    private PlanoConta planoContaCred;
    private Short issRetido;
    private Double percDesconto;
    /**
     * Kept beside percDesconto and valorDesconto, none of which is derived from another here, so
     * callers decide which one applies.
     */
    private Short tipoDesconto;
    private IncidenciaIpi incidenciaIpi;
    private ClasseEnquadramentoIPI classeEnquadramentoIpi;
    private IncidenciaIcms incidenciaIcms;
    /**
     * A plain Short code, unlike modalidadeIcms, which links to a ModalidadeIcms row; the class
     * does not keep the two consistent.
     */
    private Short modalidadeIcmsSt;
    private IncidenciaPisCofins incidenciaPisCofins;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_NOTA_FISCAL_PROPRIA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * A lazy link, so the provider may return a proxy that cannot be initialised after the
     * persistence context closes.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NOTA_FISCAL_PROPRIA")
    public NotaFiscalPropria getNotaFiscalPropria() {
        return notaFiscalPropria;
    }

    public void setNotaFiscalPropria(NotaFiscalPropria notaFiscalPropria) {
        this.notaFiscalPropria = notaFiscalPropria;
    }

    /**
     * The grade's itemNotaFiscalPropria property owns the foreign key, so each grade added here
     * must point back to this item. Cascade ALL saves and deletes grades with the item, and orphan
     * removal deletes a grade removed from the list.
     */
    @OneToMany(mappedBy = "itemNotaFiscalPropria", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<GradeItemNotaFiscalPropria> getGradesNotaFiscalPropria() {
        return gradesNotaFiscalPropria;
    }

    public void setGradesNotaFiscalPropria(List<GradeItemNotaFiscalPropria> gradesNotaFiscalPropria) {
        this.gradesNotaFiscalPropria = gradesNotaFiscalPropria;
    }

    /**
     * Cascade ALL on a many-to-one persists a new ItemFiscalPrev along with this item. Because ALL
     * includes REMOVE, deleting this item also deletes the referenced ItemFiscalPrev.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_ITEM_FISCAL_PREV")
    public ItemFiscalPrev getItemFiscalPrev() {
        return itemFiscalPrev;
    }

    public void setItemFiscalPrev(ItemFiscalPrev itemFiscalPrev) {
        this.itemFiscalPrev = itemFiscalPrev;
    }

    /**
     * Same cascade as itemFiscalPrev. The referenced ItemNotaLivroFiscal also stores
     * ID_ITEM_NOTA_FISCAL_PROPRIA pointing back here. Neither side uses mappedBy, so both foreign
     * keys are written independently and must be set to match.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_ITEM_NOTA_LIVRO_FISCAL")
    public ItemNotaLivroFiscal getItemNotaLivroFiscal() {
        return itemNotaLivroFiscal;
    }

    public void setItemNotaLivroFiscal(ItemNotaLivroFiscal itemNotaLivroFiscal) {
        this.itemNotaLivroFiscal = itemNotaLivroFiscal;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MODELO_FISCAL")
    public ModeloFiscal getModeloFiscal() {
        return modeloFiscal;
    }

    public void setModeloFiscal(ModeloFiscal modeloFiscal) {
        this.modeloFiscal = modeloFiscal;
    }

    @Column(name = "NAO_CALCULAR_ICMS")
    public Short getNaoCalcularIcms() {
        return naoCalcularIcms;
    }

    public void setNaoCalcularIcms(Short naoCalcularIcms) {
        this.naoCalcularIcms = naoCalcularIcms;
    }

    @Column(name = "NAO_CALCULAR_IPI")
    public Short getNaoCalcularIpi() {
        return naoCalcularIpi;
    }

    public void setNaoCalcularIpi(Short naoCalcularIpi) {
        this.naoCalcularIpi = naoCalcularIpi;
    }

    @Column(name = "NAO_CALCULAR_PIS_COFINS")
    public Short getNaoCalcularPisCofins() {
        return naoCalcularPisCofins;
    }

    public void setNaoCalcularPisCofins(Short naoCalcularPisCofins) {
        this.naoCalcularPisCofins = naoCalcularPisCofins;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_GERENCIAL")
    public PlanoContaGerencial getPlanoContaGerencial() {
        return planoContaGerencial;
    }

    public void setPlanoContaGerencial(PlanoContaGerencial planoContaGerencial) {
        this.planoContaGerencial = planoContaGerencial;
    }

    /**
     * No cascade reaches Produto, so it must already be persisted before this item is flushed.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PRODUTO")
    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    @Column(name = "QUANTIDADE_TOTAL")
    public Double getQuantidadeTotal() {
        return quantidadeTotal;
    }

    public void setQuantidadeTotal(Double quantidadeTotal) {
        this.quantidadeTotal = quantidadeTotal;
    }

    @Column(name = "VALOR_DESCONTO")
    public Double getValorDesconto() {
        return valorDesconto;
    }

    public void setValorDesconto(Double valorDesconto) {
        this.valorDesconto = valorDesconto;
    }

    @Column(name = "VALOR_DESP_ACESSORIA")
    public Double getValorDespAcessoria() {
        return valorDespAcessoria;
    }

    public void setValorDespAcessoria(Double valorDespAcessoria) {
        this.valorDespAcessoria = valorDespAcessoria;
    }

    @Column(name = "VALOR_FRETE")
    public Double getValorFrete() {
        return valorFrete;
    }

    public void setValorFrete(Double valorFrete) {
        this.valorFrete = valorFrete;
    }

    @Column(name = "VALOR_UNITARIO")
    public Double getValorUnitario() {
        return valorUnitario;
    }

    public void setValorUnitario(Double valorUnitario) {
        this.valorUnitario = valorUnitario;
    }

    @Column(name = "VR_DESCONTO_NAO_DEST")
    public Double getVrDescontoNaoDest() {
        return vrDescontoNaoDest;
    }

    public void setVrDescontoNaoDest(Double vrDescontoNaoDest) {
        this.vrDescontoNaoDest = vrDescontoNaoDest;
    }

    @Column(name = "VR_DESP_ACESSORIA_NAO_DEST")
    public Double getVrDespAcessoriaNaoDest() {
        return vrDespAcessoriaNaoDest;
    }

    public void setVrDespAcessoriaNaoDest(Double vrDespAcessoriaNaoDest) {
        this.vrDespAcessoriaNaoDest = vrDespAcessoriaNaoDest;
    }

    @Column(name = "VR_FRETE_NAO_DEST")
    public Double getVrFreteNaoDest() {
        return vrFreteNaoDest;
    }

    public void setVrFreteNaoDest(Double vrFreteNaoDest) {
        this.vrFreteNaoDest = vrFreteNaoDest;
    }

    @Column(name = "VR_PRODUTO")
    public Double getVrProduto() {
        return vrProduto;
    }

    public void setVrProduto(Double vrProduto) {
        this.vrProduto = vrProduto;
    }

    @Column(name = "VR_SEGURO")
    public Double getVrSeguro() {
        return vrSeguro;
    }

    public void setVrSeguro(Double vrSeguro) {
        this.vrSeguro = vrSeguro;
    }

    @Column(name = "VR_SEGURO_NAO_DEST")
    public Double getVrSeguroNaoDest() {
        return vrSeguroNaoDest;
    }

    public void setVrSeguroNaoDest(Double vrSeguroNaoDest) {
        this.vrSeguroNaoDest = vrSeguroNaoDest;
    }

    @Column(name = "VR_SERVICO")
    public Double getVrServico() {
        return vrServico;
    }

    public void setVrServico(Double vrServico) {
        this.vrServico = vrServico;
    }

    @Column(name = "FATOR_CONVERSAO")
    public Double getFatorConversao() {
        return fatorConversao;
    }

    public void setFatorConversao(Double fatorConversao) {
        this.fatorConversao = fatorConversao;
    }

    @Column(name = "INDICADOR_TOTAL")
    public Short getIndicadorTotal() {
        return indicadorTotal;
    }

    public void setIndicadorTotal(Short indicadorTotal) {
        this.indicadorTotal = indicadorTotal;
    }

    @Column(name = "NUMERO_ITEM")
    public Integer getNumeroItem() {
        return numeroItem;
    }

    public void setNumeroItem(Integer numeroItem) {
        this.numeroItem = numeroItem;
    }

    /**
     * Like the other reference links, these many-to-ones are optional by default, so a saved row
     * may hold null here.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_ESTOQUE")
    public CentroEstoque getCentroEstoque() {
        return centroEstoque;
    }

    public void setCentroEstoque(CentroEstoque centroEstoque) {
        this.centroEstoque = centroEstoque;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_UNIDADE_MEDIDA")
    public UnidadeMedida getUnidadeMedida() {
        return unidadeMedida;
    }

    public void setUnidadeMedida(UnidadeMedida unidadeMedida) {
        this.unidadeMedida = unidadeMedida;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MODALIDADE_ICMS")
    public ModalidadeIcms getModalidadeIcms() {
        return modalidadeIcms;
    }

    public void setModalidadeIcms(ModalidadeIcms modalidadeIcms) {
        this.modalidadeIcms = modalidadeIcms;
    }

    @Column(name = "PERC_COMISSAO")
    public Double getPercComissao() {
        return percComissao;
    }

    public void setPercComissao(Double percComissao) {
        this.percComissao = percComissao;
    }

    /**
     * The property name is planoContaDeb, while the column is ID_PLANO_CONTA_DEBITO; JPQL uses the
     * property and native SQL uses the column.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_DEBITO")
    public PlanoConta getPlanoContaDeb() {
        return planoContaDeb;
    }

    public void setPlanoContaDeb(PlanoConta planoContaDeb) {
        this.planoContaDeb = planoContaDeb;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_CREDITO")
    public PlanoConta getPlanoContaCred() {
        return planoContaCred;
    }

    public void setPlanoContaCred(PlanoConta planoContaCred) {
        this.planoContaCred = planoContaCred;
    }

    @Column(name = "ISS_RETIDO")
    public Short getIssRetido() {
        return issRetido;
    }

    public void setIssRetido(Short issRetido) {
        this.issRetido = issRetido;
    }

    @Column(name = "PERC_DESCONTO")
    public Double getPercDesconto() {
        return percDesconto;
    }

    public void setPercDesconto(Double percDesconto) {
        this.percDesconto = percDesconto;
    }

    @Column(name = "TIPO_DESCONTO")
    public Short getTipoDesconto() {
        return tipoDesconto;
    }

    public void setTipoDesconto(Short tipoDesconto) {
        this.tipoDesconto = tipoDesconto;
    }

    /**
     * The incidence links are lazy and have no cascade; each referenced row must exist before this
     * item is flushed, and each may be null.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_INCIDENCIA_IPI")
    public IncidenciaIpi getIncidenciaIpi() {
        return incidenciaIpi;
    }

    public void setIncidenciaIpi(IncidenciaIpi incidenciaIpi) {
        this.incidenciaIpi = incidenciaIpi;
    }

    /**
     * The type is ClasseEnquadramentoIPI, but the getter-derived property is
     * classeEnquadramentoIpi, which is the spelling JPQL paths need.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CLASSE_ENQUADRAMENTO_IPI")
    public ClasseEnquadramentoIPI getClasseEnquadramentoIpi() {
        return classeEnquadramentoIpi;
    }

    public void setClasseEnquadramentoIpi(ClasseEnquadramentoIPI classeEnquadramentoIpi) {
        this.classeEnquadramentoIpi = classeEnquadramentoIpi;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_INCIDENCIA_ICMS")
    public IncidenciaIcms getIncidenciaIcms() {
        return incidenciaIcms;
    }

    public void setIncidenciaIcms(IncidenciaIcms incidenciaIcms) {
        this.incidenciaIcms = incidenciaIcms;
    }

    @Column(name = "MODALIDADE_ICMS_ST")
    public Short getModalidadeIcmsSt() {
        return modalidadeIcmsSt;
    }

    public void setModalidadeIcmsSt(Short modalidadeIcmsSt) {
        this.modalidadeIcmsSt = modalidadeIcmsSt;
    }

    /**
     * The last link of the item; adding another needs a field, an annotated getter and a setter,
     * or property access will skip it.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_INCIDENCIA_PIS_COFINS")
    public IncidenciaPisCofins getIncidenciaPisCofins() {
        return incidenciaPisCofins;
    }

    public void setIncidenciaPisCofins(IncidenciaPisCofins incidenciaPisCofins) {
        this.incidenciaPisCofins = incidenciaPisCofins;
    }
}
