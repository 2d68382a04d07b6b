/*
 * Maps the PRODUTO table: stock limits, status and type codes, names and codes, weights, tax rates
 * with their reduction percentages, and lazy links to entities such as Especie, Ncm, PlanoConta
 * and UnidadeMedida. Other entities in this package, such as PreTabelaPrecoBaseProduto, join to it
 * through ID_PRODUTO. Every column is mapped through the annotated getters. Once a primary key
 * exists, identity is by that key: equals and hashCode use identificador and fall back to object
 * identity for unsaved instances. toString returns the name.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name = "PRODUTO")
public class Produto {

    private Long identificador;
    private TipoConfNFTerceirosProduto tipoConfNFTerceirosProduto;
    /**
     * Joined one-to-one through ID_DEFENSIVO, unlike the other links, which are all many-to-one.
     */
    private Defensivo defensivo;
    /**
     * Stock thresholds stored as Double wrappers. The class keeps no order among the minimum, the
     * maximum and the reorder point, and null is saved as SQL NULL.
     */
    private Double pontoRessuprimento;
    private Double estoqueMaximo;
    private Double estoqueMinimo;
    /**
     * Short codes stored as given. Their allowed values are not defined in this class.
     */
    private Short ativo;
    private Short tipoProduto;
    private String referencia;
    private String codigoAuxiliar;
    private Especie especie;
    private String nome;
    private Ncm ncm;
    private SubEspecie subEspecie;
    private GrupoProdutos grupoProdutos;
    private Fabricante fabricante;
    /**
     * Tax rates and reduction percentages are independent Double columns. The class does not apply
     * a reduction to a rate or compute any tax from them.
     */
    private Double aliquotaCofins;
    private Double aliquotaCofinsSt;
    private Double aliquotaPis;
    private Double aliquotaPisSt;
    private Short pisCofinsTributadoQuantidade;
    private PlanoConta planoConta;
    private PlanoContaGerencial planoContaGerencial;
    private Double aliquotaPisQtde;
    private Double aliquotaCofinsQtde;
    private Double pesoUnitario;
    private Double pesoEmbalagem;
    private UnidadeMedida unidadeMedida;
    private Double aliquotaIpi;
    private Double aliquotaIcms;
    private ClasseEnquadramentoIPI classeEnqIpi;
    private Double reducaoBaseCalcIcms;
    private Double aliquotaIrrf;
    private Double percRedIrrf;
    private Double aliquotaInss;
    private Double percRedBCINSS;
    private Double aliquotaFunrural;
    private Double percRedFunrural;
    private Double aliquotaLei10833;
    private Double percRedLei10833;
    private Double aliquotaCide;
    private Double aliquotaOutros;
    private Double percRedOutros;
    private Double aliquotaContSoc;
    private Double percRedContSoc;
    private Double aliquotaIss;
    /**
     * Mapped by getLoteUnico further down, after equals and hashCode. Its place in the file does
     * not affect the mapping.
     */
    private Short loteUnico;

    @Id
    @GeneratedValue
    @Column(name = "ID_PRODUTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazy many-to-one through ID_TIPO_CONF_NF_TERCEIR_PRODUTO. The target loads on first access
     * inside an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_CONF_NF_TERCEIR_PRODUTO")
    public TipoConfNFTerceirosProduto getTipoConfNFTerceirosProduto() {
        return tipoConfNFTerceirosProduto;
    }

    public void setTipoConfNFTerceirosProduto(TipoConfNFTerceirosProduto tipoConfNFTerceirosProduto) {
        this.tipoConfNFTerceirosProduto = tipoConfNFTerceirosProduto;
    }

    /**
     * A one-to-one whose foreign key, ID_DEFENSIVO, is in PRODUTO, so setting it here is what
     * stores the link.
     */
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_DEFENSIVO")
    public Defensivo getDefensivo() {
        return defensivo;
    }

    public void setDefensivo(Defensivo defensivo) {
        this.defensivo = defensivo;
    }

    /**
     * Null and zero are distinct here: a missing value is saved as SQL NULL.
     */
    @Column(name = "PONTO_RESSUPRIMENTO")
    public Double getPontoRessuprimento() {
        return pontoRessuprimento;
    }

    public void setPontoRessuprimento(Double pontoRessuprimento) {
        this.pontoRessuprimento = pontoRessuprimento;
    }

    @Column(name = "ESTOQUE_MAXIMO")
    public Double getEstoqueMaximo() {
        return estoqueMaximo;
    }

    public void setEstoqueMaximo(Double estoqueMaximo) {
        this.estoqueMaximo = estoqueMaximo;
    }

    @Column(name = "ESTOQUE_MINIMO")
    public Double getEstoqueMinimo() {
        return estoqueMinimo;
    }

    public void setEstoqueMinimo(Double estoqueMinimo) {
        this.estoqueMinimo = estoqueMinimo;
    }

    /**
     * A Short flag column rather than a boolean. The values it takes are set by callers.
     */
    @Column(name = "ATIVO")
    public Short getAtivo() {
        return ativo;
    }

    public void setAtivo(Short ativo) {
        this.ativo = ativo;
    }

    @Column(name = "TIPO_PRODUTO")
    public Short getTipoProduto() {
        return tipoProduto;
    }

    public void setTipoProduto(Short tipoProduto) {
        this.tipoProduto = tipoProduto;
    }

    /**
     * No explicit length is declared here, unlike NOME, which declares 250.
     */
    @Column(name = "REFERENCIA")
    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    @Column(name = "CODIGO_AUXILIAR")
    public String getCodigoAuxiliar() {
        return codigoAuxiliar;
    }

    public void setCodigoAuxiliar(String codigoAuxiliar) {
        this.codigoAuxiliar = codigoAuxiliar;
    }

    /**
     * Especie and SubEspecie are two separate lazy joins. This class does not check that the
     * SubEspecie belongs to the chosen Especie.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESPECIE")
    public Especie getEspecie() {
        return especie;
    }

    public void setEspecie(Especie especie) {
        this.especie = especie;
    }

    /**
     * length = 250 shapes the column when the schema is generated or validated from the mapping.
     * It does not trim values in Java.
     */
    @Column(name = "NOME", length = 250)
    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NCM")
    public Ncm getNcm() {
        return ncm;
    }

    public void setNcm(Ncm ncm) {
        this.ncm = ncm;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SUB_ESPECIE")
    public SubEspecie getSubEspecie() {
        return subEspecie;
    }

    public void setSubEspecie(SubEspecie subEspecie) {
        this.subEspecie = subEspecie;
    }

    /**
     * GrupoProdutos and Fabricante, like Ncm above, are many-to-one: many products may share one,
     * and each loads on first access.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRUPO_PRODUTOS")
    public GrupoProdutos getGrupoProdutos() {
        return grupoProdutos;
    }

    public void setGrupoProdutos(GrupoProdutos grupoProdutos) {
        this.grupoProdutos = grupoProdutos;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_FABRICANTE")
    public Fabricante getFabricante() {
        return fabricante;
    }

    public void setFabricante(Fabricante fabricante) {
        this.fabricante = fabricante;
    }

    /**
     * This rate, like the others, maps directly to a Double property with no scale or precision
     * declared, so the stored precision depends on the column type.
     */
    @Column(name = "ALIQUOTA_COFINS")
    public Double getAliquotaCofins() {
        return aliquotaCofins;
    }

    public void setAliquotaCofins(Double aliquotaCofins) {
        this.aliquotaCofins = aliquotaCofins;
    }

    @Column(name = "ALIQUOTA_COFINS_ST")
    public Double getAliquotaCofinsSt() {
        return aliquotaCofinsSt;
    }

    public void setAliquotaCofinsSt(Double aliquotaCofinsSt) {
        this.aliquotaCofinsSt = aliquotaCofinsSt;
    }

    @Column(name = "ALIQUOTA_PIS")
    public Double getAliquotaPis() {
        return aliquotaPis;
    }

    public void setAliquotaPis(Double aliquotaPis) {
        this.aliquotaPis = aliquotaPis;
    }

    @Column(name = "ALIQUOTA_PIS_ST")
    public Double getAliquotaPisSt() {
        return aliquotaPisSt;
    }

    public void setAliquotaPisSt(Double aliquotaPisSt) {
        this.aliquotaPisSt = aliquotaPisSt;
    }

    /**
     * A Short code stored next to both the ordinary and the per-quantity PIS and COFINS rates.
     * Which of them a caller applies is decided outside this class.
     */
    @Column(name = "PIS_COFINS_TRIBUTADO_QUANTIDADE")
    public Short getPisCofinsTributadoQuantidade() {
        return pisCofinsTributadoQuantidade;
    }

    public void setPisCofinsTributadoQuantidade(Short pisCofinsTributadoQuantidade) {
        this.pisCofinsTributadoQuantidade = pisCofinsTributadoQuantidade;
    }

    /**
     * PlanoConta and PlanoContaGerencial are independent lazy joins, and either may be null.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA")
    public PlanoConta getPlanoConta() {
        return planoConta;
    }

    public void setPlanoConta(PlanoConta planoConta) {
        this.planoConta = planoConta;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_GERENCIAL")
    public PlanoContaGerencial getPlanoContaGerencial() {
        return planoContaGerencial;
    }

    public void setPlanoContaGerencial(PlanoContaGerencial planoContaGerencial) {
        this.planoContaGerencial = planoContaGerencial;
    }

    @Column(name = "ALIQUOTA_PIS_QTDE")
    public Double getAliquotaPisQtde() {
        return aliquotaPisQtde;
    }

    public void setAliquotaPisQtde(Double aliquotaPisQtde) {
        this.aliquotaPisQtde = aliquotaPisQtde;
    }

    @Column(name = "ALIQUOTA_COFINS_QTDE")
    public Double getAliquotaCofinsQtde() {
        return aliquotaCofinsQtde;
    }

    public void setAliquotaCofinsQtde(Double aliquotaCofinsQtde) {
        this.aliquotaCofinsQtde = aliquotaCofinsQtde;
    }

    /**
     * Two separate weights. The class does not add them together or multiply them by a quantity.
     */
    @Column(name = "PESO_UNITARIO")
    public Double getPesoUnitario() {
        return pesoUnitario;
    }

    public void setPesoUnitario(Double pesoUnitario) {
        this.pesoUnitario = pesoUnitario;
    }

    @Column(name = "PESO_EMBALAGEM")
    public Double getPesoEmbalagem() {
        return pesoEmbalagem;
    }

    public void setPesoEmbalagem(Double pesoEmbalagem) {
        this.pesoEmbalagem = pesoEmbalagem;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_UNIDADE_MEDIDA")
    public UnidadeMedida getUnidadeMedida() {
        return unidadeMedida;
    }

    public void setUnidadeMedida(UnidadeMedida unidadeMedida) {
        this.unidadeMedida = unidadeMedida;
    }

    @Column(name = "ALIQUOTA_IPI")
    public Double getAliquotaIpi() {
        return aliquotaIpi;
    }

    public void setAliquotaIpi(Double aliquotaIpi) {
        this.aliquotaIpi = aliquotaIpi;
    }

    @Column(name = "ALIQUOTA_ICMS")
    public Double getAliquotaIcms() {
        return aliquotaIcms;
    }

    public void setAliquotaIcms(Double aliquotaIcms) {
        this.aliquotaIcms = aliquotaIcms;
    }

    /**
     * The property name classeEnqIpi differs from its type name, so JPQL uses classeEnqIpi, joined
     * through ID_CLASSE_ENQ_IPI.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CLASSE_ENQ_IPI")
    public ClasseEnquadramentoIPI getClasseEnqIpi() {
        return classeEnqIpi;
    }

    public void setClasseEnqIpi(ClasseEnquadramentoIPI classeEnqIpi) {
        this.classeEnqIpi = classeEnqIpi;
    }

    /**
     * Stored as given, with no conversion between a percentage and a fraction.
     */
    @Column(name = "REDUCAO_BASE_CALC_ICMS")
    public Double getReducaoBaseCalcIcms() {
        return reducaoBaseCalcIcms;
    }

    public void setReducaoBaseCalcIcms(Double reducaoBaseCalcIcms) {
        this.reducaoBaseCalcIcms = reducaoBaseCalcIcms;
    }

    @Column(name = "ALIQUOTA_IRRF")
    public Double getAliquotaIrrf() {
        return aliquotaIrrf;
    }

    public void setAliquotaIrrf(Double aliquotaIrrf) {
        this.aliquotaIrrf = aliquotaIrrf;
    }

    /**
     * Each perc-red column sits beside the rate it is named after but is stored independently.
     * Null leaves that reduction unset rather than zero.
     */
    @Column(name = "PERC_RED_IRRF")
    public Double getPercRedIrrf() {
        return percRedIrrf;
    }

    public void setPercRedIrrf(Double percRedIrrf) {
        this.percRedIrrf = percRedIrrf;
    }

    @Column(name = "ALIQUOTA_INSS")
    public Double getAliquotaInss() {
        return aliquotaInss;
    }

    public void setAliquotaInss(Double aliquotaInss) {
        this.aliquotaInss = aliquotaInss;
    }

    @Column(name = "PERC_RED_BCINSS")
    public Double getPercRedBCINSS() {
        return percRedBCINSS;
    }

    public void setPercRedBCINSS(Double percRedBCINSS) {
        this.percRedBCINSS = percRedBCINSS;
    }

    @Column(name = "ALIQUOTA_FUNRURAL")
    public Double getAliquotaFunrural() {
        return aliquotaFunrural;
    }

    public void setAliquotaFunrural(Double aliquotaFunrural) {
        this.aliquotaFunrural = aliquotaFunrural;
    }

    @Column(name = "PERC_RED_FUNRURAL")
    public Double getPercRedFunrural() {
        return percRedFunrural;
    }

    public void setPercRedFunrural(Double percRedFunrural) {
        this.percRedFunrural = percRedFunrural;
    }

    /**
     * Property and column names carry the digits exactly: aliquotaLei10833 maps to
     * ALIQUOTA_LEI10833.
     */
    @Column(name = "ALIQUOTA_LEI10833")
    public Double getAliquotaLei10833() {
        return aliquotaLei10833;
    }

    public void setAliquotaLei10833(Double aliquotaLei10833) {
        this.aliquotaLei10833 = aliquotaLei10833;
    }

    @Column(name = "PERC_RED_LEI10833")
    public Double getPercRedLei10833() {
        return percRedLei10833;
    }

    public void setPercRedLei10833(Double percRedLei10833) {
        this.percRedLei10833 = percRedLei10833;
    }

    @Column(name = "ALIQUOTA_CIDE")
    public Double getAliquotaCide() {
        return aliquotaCide;
    }

    public void setAliquotaCide(Double aliquotaCide) {
        this.aliquotaCide = aliquotaCide;
    }

    @Column(name = "ALIQUOTA_OUTROS")
    public Double getAliquotaOutros() {
        return aliquotaOutros;
    }

    public void setAliquotaOutros(Double aliquotaOutros) {
        this.aliquotaOutros = aliquotaOutros;
    }

    @Column(name = "PERC_RED_OUTROS")
    public Double getPercRedOutros() {
        return percRedOutros;
    }

    public void setPercRedOutros(Double percRedOutros) {
        this.percRedOutros = percRedOutros;
    }

    @Column(name = "ALIQUOTA_CONT_SOC")
    public Double getAliquotaContSoc() {
        return aliquotaContSoc;
    }

    public void setAliquotaContSoc(Double aliquotaContSoc) {
        this.aliquotaContSoc = aliquotaContSoc;
    }

    @Column(name = "PERC_RED_CONT_SOC")
    public Double getPercRedContSoc() {
        return percRedContSoc;
    }

    public void setPercRedContSoc(Double percRedContSoc) {
        this.percRedContSoc = percRedContSoc;
    }

    @Column(name = "ALIQUOTA_ISS")
    public Double getAliquotaIss() {
        return aliquotaIss;
    }

    public void setAliquotaIss(Double aliquotaIss) {
        this.aliquotaIss = aliquotaIss;
    }

    /**
     * Two products are equal when both carry the same identificador. The other side's id is read
     * through its getter, so a lazily loaded proxy subclass still matches. If this id is null or o
     * is not a Produto, only the same object is equal, so a new unsaved product equals nothing but
     * itself. Example: ids 7 and 7 give true, while id 7 against an unsaved product gives false,
     * because 7.equals(null) is false.
     */
    @Override
    public boolean equals(Object o) {
        if (identificador == null || !(o instanceof Produto)) {
            return this == o;
        }
        return identificador.equals(((Produto) o).getIdentificador());
    }

    /**
     * Consistent with equals: equal ids give equal hashes, and an unsaved product falls back to
     * the identity hash from Object.
     */
    @Override
    public int hashCode() {
        return identificador == null ? super.hashCode() : identificador.hashCode();
    }

    /**
     * Another Short flag column, whose values are interpreted by callers.
     */
    @Column(name = "LOTE_UNICO")
    public Short getLoteUnico() {
        return loteUnico;
    }

    public void setLoteUnico(Short loteUnico) {
        this.loteUnico = loteUnico;
    }

    /**
     * Returns the name, or the four-character text "null" when nome is null, because the call
     * resolves to String.valueOf(Object).
     */
    @Override
    public String toString() {
        return String.valueOf(getNome());
    }
}
