/*
 * JPA entity for table MODELO_FISCAL that gathers the settings of one fiscal model. These are
 * Short flags and type codes, lazy links to separate ICMS, IPI and PIS/COFINS models (each in a
 * current and a Prev slot), a product model, a Cfop, and five collections. Four collections hold
 * child rows that point back through their modeloFiscal property and are saved and deleted
 * together with this entity. The fifth links federative units through the MODELO_FISCAL_UF join
 * table, which this side owns. All mappings sit on getters.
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
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name = "MODELO_FISCAL")
public class ModeloFiscal {

    private Long identificador;
    /**
     * Flags and type codes such as these are boxed Shorts, so each may be null; the shown code
     * checks no range and sets no defaults.
     */
    private Short compoeFluxoVenda;
    private Short tipoInscricaoEstadual;
    private Short tipoInscricaoFederal;
    private Short ativo;
    private Short suframa;
    private ModeloFiscalProduto modeloFiscalProduto;
    /**
     * The collections start as empty ArrayLists so a new, unsaved instance can take elements
     * without a null check. On load, the provider supplies its own list through the setter.
     */
    private List<NcmModFiscal> ncms = new ArrayList<>();
    private List<NaturezaOperacaoModFiscal> naturezaOperacao = new ArrayList<>();
    private List<CategoriaPessoaModFiscal> categoriaPessoa = new ArrayList<>();
    private List<EmpresaModFiscal> empresas = new ArrayList<>();
    private List<UnidadeFederativa> unidadeFederativas = new ArrayList<>();
    /**
     * modeloFiscalIcms and modeloFiscalIcmsPrev share a type but map to separate columns, so each
     * may point to a different row or be null on its own. The Ipi and PisCofins pairs follow the
     * same pattern.
     */
    private ModeloFiscalIcms modeloFiscalIcms;
    private ModeloFiscalIcms modeloFiscalIcmsPrev;
    private ModeloFiscalIpi modeloFiscalIpiPrev;
    private ModeloFiscalPisCofins modeloFiscalPisCofinsPrev;
    private Short opcaoContabilizacao;
    private Short tipoCfop;
    private Short movimentacaoFisica;
    private Short imprimirPrevImpInfProd;

    @Id
    @GeneratedValue
    @Column(name = "ID_MODELO_FISCAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "COMPOE_FLUXO_VENDA")
    public Short getCompoeFluxoVenda() {
        return compoeFluxoVenda;
    }

    public void setCompoeFluxoVenda(Short compoeFluxoVenda) {
        this.compoeFluxoVenda = compoeFluxoVenda;
    }

    @Column(name = "TIPO_INSCRICAO_ESTADUAL")
    public Short getTipoInscricaoEstadual() {
        return tipoInscricaoEstadual;
    }

    public void setTipoInscricaoEstadual(Short tipoInscricaoEstadual) {
        this.tipoInscricaoEstadual = tipoInscricaoEstadual;
    }

    @Column(name = "TIPO_INSCRICAO_FEDERAL")
    public Short getTipoInscricaoFederal() {
        return tipoInscricaoFederal;
    }

    public void setTipoInscricaoFederal(Short tipoInscricaoFederal) {
        this.tipoInscricaoFederal = tipoInscricaoFederal;
    }

    @Column(name = "ATIVO")
    public Short getAtivo() {
        return ativo;
    }

    public void setAtivo(Short ativo) {
        this.ativo = ativo;
    }

    @Column(name = "SUFRAMA")
    public Short getSuframa() {
        return suframa;
    }

    public void setSuframa(Short suframa) {
        this.suframa = suframa;
    }

    /**
     * The foreign key ID_MODELO_FISCAL_PRODUTO lives on MODELO_FISCAL. With no cascade, the
     * product model must already be persisted, and lazy fetch may defer loading it until first
     * access.
     */
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MODELO_FISCAL_PRODUTO")
    public ModeloFiscalProduto getModeloFiscalProduto() {
        return modeloFiscalProduto;
    }

    public void setModeloFiscalProduto(ModeloFiscalProduto modeloFiscalProduto) {
        this.modeloFiscalProduto = modeloFiscalProduto;
    }

    /**
     * NcmModFiscal.modeloFiscal owns the foreign key, so each element added here must also have
     * its modeloFiscal set to this instance, or the link is not stored. Cascade ALL persists,
     * merges and removes the children with this model. orphanRemoval deletes any element taken out
     * of the list on the next flush.
     */
    @OneToMany(mappedBy = "modeloFiscal", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<NcmModFiscal> getNcms() {
        return ncms;
    }

    public void setNcms(List<NcmModFiscal> ncms) {
        this.ncms = ncms;
    }

    /**
     * Same rules as getNcms: each NaturezaOperacaoModFiscal must point back through modeloFiscal,
     * and removed elements are deleted.
     */
    @OneToMany(mappedBy = "modeloFiscal", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<NaturezaOperacaoModFiscal> getNaturezaOperacao() {
        return naturezaOperacao;
    }

    public void setNaturezaOperacao(List<NaturezaOperacaoModFiscal> naturezaOperacao) {
        this.naturezaOperacao = naturezaOperacao;
    }

    /**
     * Same ownership, cascade and orphan rules as getNcms, applied to CategoriaPessoaModFiscal
     * rows.
     */
    @OneToMany(mappedBy = "modeloFiscal", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<CategoriaPessoaModFiscal> getCategoriaPessoa() {
        return categoriaPessoa;
    }

    public void setCategoriaPessoa(List<CategoriaPessoaModFiscal> categoriaPessoa) {
        this.categoriaPessoa = categoriaPessoa;
    }

    /**
     * EmpresaModFiscal rows follow the getNcms rules; adding an element without setting its
     * modeloFiscal leaves its foreign key unset.
     */
    @OneToMany(mappedBy = "modeloFiscal", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<EmpresaModFiscal> getEmpresas() {
        return empresas;
    }

    public void setEmpresas(List<EmpresaModFiscal> empresas) {
        this.empresas = empresas;
    }

    /**
     * This side owns the MODELO_FISCAL_UF join table: each list element becomes one row pairing
     * ID_MODELO_FISCAL with ID_UNIDADE_FEDERATIVA. No cascade is set, so each UnidadeFederativa
     * must already be persisted, and deleting this model does not delete the units. Many-to-many
     * links are fetched lazily by default.
     */
    @ManyToMany
    @JoinTable(name = "MODELO_FISCAL_UF",
            joinColumns = @JoinColumn(name = "ID_MODELO_FISCAL"),
            inverseJoinColumns = @JoinColumn(name = "ID_UNIDADE_FEDERATIVA"))
    public List<UnidadeFederativa> getUnidadeFederativas() {
        return unidadeFederativas;
    }
    /**
     * These fields are declared here rather than with the others, but they map the same way,
     * through their annotated getters further down.
     */
    private String descricao;
    private ModeloFiscalIpi modeloFiscalIpi;
    private ModeloFiscalPisCofins modeloFiscalPisCofins;
    private Short issRetido;
    private Short tipoIRRF;
    private Short tipoINSS;
    private Short tipoFunrural;
    private Short tipoLei10833;
    private Short tipoCalculoCide;
    private Short tipoOutros;
    private Short tipoContSoc;
    private Cfop cfop;

    /**
     * Replacing the list makes the next flush rewrite this model's MODELO_FISCAL_UF rows to match
     * the new contents.
     */
    public void setUnidadeFederativas(List<UnidadeFederativa> unidadeFederativas) {
        this.unidadeFederativas = unidadeFederativas;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MODELO_FISCAL_ICMS")
    public ModeloFiscalIcms getModeloFiscalIcms() {
        return modeloFiscalIcms;
    }

    public void setModeloFiscalIcms(ModeloFiscalIcms modeloFiscalIcms) {
        this.modeloFiscalIcms = modeloFiscalIcms;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MODELO_FISCAL_ICMS_PREV")
    public ModeloFiscalIcms getModeloFiscalIcmsPrev() {
        return modeloFiscalIcmsPrev;
    }

    public void setModeloFiscalIcmsPrev(ModeloFiscalIcms modeloFiscalIcmsPrev) {
        this.modeloFiscalIcmsPrev = modeloFiscalIcmsPrev;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MODELO_FISCAL_IPI_PREV")
    public ModeloFiscalIpi getModeloFiscalIpiPrev() {
        return modeloFiscalIpiPrev;
    }

    public void setModeloFiscalIpiPrev(ModeloFiscalIpi modeloFiscalIpiPrev) {
        this.modeloFiscalIpiPrev = modeloFiscalIpiPrev;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MODELO_FISCAL_PIS_COFINS_PRE")
    public ModeloFiscalPisCofins getModeloFiscalPisCofinsPrev() {
        return modeloFiscalPisCofinsPrev;
    }

    public void setModeloFiscalPisCofinsPrev(ModeloFiscalPisCofins modeloFiscalPisCofinsPrev) {
        this.modeloFiscalPisCofinsPrev = modeloFiscalPisCofinsPrev;
    }

    /**
     * opcaoContabilizacao, tipoCfop, movimentacaoFisica and imprimirPrevImpInfProd are plain Short
     * columns whose meaning is set by the code that reads them; none is validated here.
     */
    @Column(name = "OPCAO_CONTABILIZACAO")
    public Short getOpcaoContabilizacao() {
        return opcaoContabilizacao;
    }

    public void setOpcaoContabilizacao(Short opcaoContabilizacao) {
        this.opcaoContabilizacao = opcaoContabilizacao;
    }

    @Column(name = "TIPO_CFOP")
    public Short getTipoCfop() {
        return tipoCfop;
    }

    public void setTipoCfop(Short tipoCfop) {
        this.tipoCfop = tipoCfop;
    }

    @Column(name = "MOVIMENTACAO_FISICA")
    public Short getMovimentacaoFisica() {
        return movimentacaoFisica;
    }

    public void setMovimentacaoFisica(Short movimentacaoFisica) {
        this.movimentacaoFisica = movimentacaoFisica;
    }

    @Column(name = "IMPRIMIR_PREV_IMP_INF_PROD")
    public Short getImprimirPrevImpInfProd() {
        return imprimirPrevImpInfProd;
    }

    public void setImprimirPrevImpInfProd(Short imprimirPrevImpInfProd) {
        this.imprimirPrevImpInfProd = imprimirPrevImpInfProd;
    }

    /**
     * No length is declared, so under schema generation DESCRICAO gets the JPA default of 255
     * characters.
     */
    @Column(name = "DESCRICAO")
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MODELO_FISCAL_IPI")
    public ModeloFiscalIpi getModeloFiscalIpi() {
        return modeloFiscalIpi;
    }

    public void setModeloFiscalIpi(ModeloFiscalIpi modeloFiscalIpi) {
        this.modeloFiscalIpi = modeloFiscalIpi;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MODELO_FISCAL_PIS_COFINS")
    public ModeloFiscalPisCofins getModeloFiscalPisCofins() {
        return modeloFiscalPisCofins;
    }

    public void setModeloFiscalPisCofins(ModeloFiscalPisCofins modeloFiscalPisCofins) {
        this.modeloFiscalPisCofins = modeloFiscalPisCofins;
    }

    /**
     * issRetido and the tipo fields that follow are Short codes with no range check or default in
     * this class; a null leaves the column empty.
     */
    @Column(name = "ISS_RETIDO")
    public Short getIssRetido() {
        return issRetido;
    }

    public void setIssRetido(Short issRetido) {
        this.issRetido = issRetido;
    }

    @Column(name = "TIPO_IRRF")
    public Short getTipoIRRF() {
        return tipoIRRF;
    }

    public void setTipoIRRF(Short tipoIRRF) {
        this.tipoIRRF = tipoIRRF;
    }

    @Column(name = "TIPO_INSS")
    public Short getTipoINSS() {
        return tipoINSS;
    }

    public void setTipoINSS(Short tipoINSS) {
        this.tipoINSS = tipoINSS;
    }

    @Column(name = "TIPO_FUNRURAL")
    public Short getTipoFunrural() {
        return tipoFunrural;
    }

    public void setTipoFunrural(Short tipoFunrural) {
        this.tipoFunrural = tipoFunrural;
    }

    @Column(name = "TIPO_LEI10833")
    public Short getTipoLei10833() {
        return tipoLei10833;
    }

    public void setTipoLei10833(Short tipoLei10833) {
        this.tipoLei10833 = tipoLei10833;
    }

    @Column(name = "TIPO_CALCULO_CIDE")
    public Short getTipoCalculoCide() {
        return tipoCalculoCide;
    }

    public void setTipoCalculoCide(Short tipoCalculoCide) {
        this.tipoCalculoCide = tipoCalculoCide;
    }

    @Column(name = "TIPO_OUTROS")
    public Short getTipoOutros() {
        return tipoOutros;
    }

    public void setTipoOutros(Short tipoOutros) {
        this.tipoOutros = tipoOutros;
    }

    @Column(name = "TIPO_CONT_SOC")
    public Short getTipoContSoc() {
        return tipoContSoc;
    }

    public void setTipoContSoc(Short tipoContSoc) {
        this.tipoContSoc = tipoContSoc;
    }

    /**
     * Lazy link to the Cfop row in ID_CFOP. With no cascade, the Cfop must already exist, and it
     * may be loaded only on first access.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CFOP")
    public Cfop getCfop() {
        return cfop;
    }

    public void setCfop(Cfop cfop) {
        this.cfop = cfop;
    }
}
