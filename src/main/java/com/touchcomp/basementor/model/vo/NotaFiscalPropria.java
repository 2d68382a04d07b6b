/*
 * Maps table NOTA_FISCAL_PROPRIA as a parent record with numbering, dates, weights and volumes,
 * and status and protocol text. It owns three child lists of InfPagamentoNfPropria, LivroFiscal
 * and ItemNotaFiscalPropria that are saved and deleted with it. Three single links,
 * GrupoDocumentosRefPR, DpecNFe and ValoresNfPropria, also cascade every operation, while the
 * other references are plain lazy links that must already exist. Annotations on the getters select
 * property access, so the provider goes through these accessors on load and flush.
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
@Table(name = "NOTA_FISCAL_PROPRIA")
public class NotaFiscalPropria {

    private Long identificador;
    private NaturezaOperacao naturezaOperacao;
    /**
     * The child lists start empty so a new record can collect children before persist; the
     * provider later installs its own collections through the setters.
     */
    private List<InfPagamentoNfPropria> infPagamentoNfPropria = new ArrayList<>();
    private UnidadeFatCliente unidadeFatCliente;
    private Date dataEmissaoNota;
    private String serie;
    private Integer numeroNota;
    private Empresa empresa;
    private ModeloDocFiscal modeloDocFiscal;
    private SituacaoDocumento situacaoDocumento;
    private List<LivroFiscal> livrosFiscais = new ArrayList<>();
    private String chaveNFE;
    private Date dataEntradaSaida;
    private List<ItemNotaFiscalPropria> itensNotaPropria = new ArrayList<>();
    private Double quantidadeVolumes;
    private Double pesoLiquido;
    private Double pesoBruto;
    private Expedicao expedicao;
    private Short status;
    private String motivo;
    private String nrProtocolo;
    private Short liberarImpDanfe;
    private LoteContabil loteContabil;
    private GrupoDocumentosRefPR grupoDocumentosRefPR;
    private DpecNFe dpecNFe;
    private EvtNFeEpec evtentoEpec;
    private ValoresNfPropria valoresNfPropria;

    @Id
    @GeneratedValue
    @Column(name = "ID_NOTA_FISCAL_PROPRIA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Like every many-to-one here, LAZY gives a proxy that loads on first access and needs an open
     * persistence context at that time.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NATUREZA_OPERACAO")
    public NaturezaOperacao getNaturezaOperacao() {
        return naturezaOperacao;
    }

    public void setNaturezaOperacao(NaturezaOperacao naturezaOperacao) {
        this.naturezaOperacao = naturezaOperacao;
    }

    /**
     * mappedBy puts the foreign key on each child's notaFiscalPropria property, so children added
     * here must point back to this record or the link is not stored. With cascade ALL and
     * orphanRemoval, a child taken out of the list is deleted on flush, and removing this record
     * removes all of its children.
     */
    @OneToMany(mappedBy = "notaFiscalPropria", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<InfPagamentoNfPropria> getInfPagamentoNfPropria() {
        return infPagamentoNfPropria;
    }

    /**
     * With orphanRemoval active, handing in a different list instance for a managed record can
     * make the provider fail on flush; clear and refill the current list instead. The same holds
     * for the other two child lists.
     */
    public void setInfPagamentoNfPropria(List<InfPagamentoNfPropria> infPagamentoNfPropria) {
        this.infPagamentoNfPropria = infPagamentoNfPropria;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_UNIDADE_FAT_CLIENTE")
    public UnidadeFatCliente getUnidadeFatCliente() {
        return unidadeFatCliente;
    }

    public void setUnidadeFatCliente(UnidadeFatCliente unidadeFatCliente) {
        this.unidadeFatCliente = unidadeFatCliente;
    }

    /**
     * DATE drops the time of day; DATA_ENTRADA_SAIDA below does the same.
     */
    @Column(name = "DATA_EMISSAO_NOTA")
    @Temporal(TemporalType.DATE)
    public Date getDataEmissaoNota() {
        return dataEmissaoNota;
    }

    public void setDataEmissaoNota(Date dataEmissaoNota) {
        this.dataEmissaoNota = dataEmissaoNota;
    }

    /**
     * Capped at 5 characters only by the column definition; the setter does no check.
     */
    @Column(name = "SERIE", length = 5)
    public String getSerie() {
        return serie;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    @Column(name = "NUMERO_NOTA")
    public Integer getNumeroNota() {
        return numeroNota;
    }

    public void setNumeroNota(Integer numeroNota) {
        this.numeroNota = numeroNota;
    }

    /**
     * Follows the same ownership rules as the payment list: the back-reference is required,
     * operations cascade, and orphans are deleted.
     */
    @OneToMany(mappedBy = "notaFiscalPropria", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<LivroFiscal> getLivrosFiscais() {
        return livrosFiscais;
    }

    public void setLivrosFiscais(List<LivroFiscal> livrosFiscais) {
        this.livrosFiscais = livrosFiscais;
    }

    /**
     * No length is declared, so schema generation uses the default of 255.
     */
    @Column(name = "CHAVE_NFE")
    public String getChaveNFE() {
        return chaveNFE;
    }

    public void setChaveNFE(String chaveNFE) {
        this.chaveNFE = chaveNFE;
    }

    @Column(name = "DATA_ENTRADA_SAIDA")
    @Temporal(TemporalType.DATE)
    public Date getDataEntradaSaida() {
        return dataEntradaSaida;
    }

    public void setDataEntradaSaida(Date dataEntradaSaida) {
        this.dataEntradaSaida = dataEntradaSaida;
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
     * Items follow the same rules; removing an item from this list deletes its row on flush.
     */
    @OneToMany(mappedBy = "notaFiscalPropria", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemNotaFiscalPropria> getItensNotaPropria() {
        return itensNotaPropria;
    }

    public void setItensNotaPropria(List<ItemNotaFiscalPropria> itensNotaPropria) {
        this.itensNotaPropria = itensNotaPropria;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MODELO_DOC_FISCAL")
    public ModeloDocFiscal getModeloDocFiscal() {
        return modeloDocFiscal;
    }

    public void setModeloDocFiscal(ModeloDocFiscal modeloDocFiscal) {
        this.modeloDocFiscal = modeloDocFiscal;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SITUACAO_DOCUMENTO")
    public SituacaoDocumento getSituacaoDocumento() {
        return situacaoDocumento;
    }

    public void setSituacaoDocumento(SituacaoDocumento situacaoDocumento) {
        this.situacaoDocumento = situacaoDocumento;
    }

    @Column(name = "QUANTIDADE_VOLUMES")
    public Double getQuantidadeVolumes() {
        return quantidadeVolumes;
    }

    public void setQuantidadeVolumes(Double quantidadeVolumes) {
        this.quantidadeVolumes = quantidadeVolumes;
    }

    @Column(name = "PESO_LIQUIDO")
    public Double getPesoLiquido() {
        return pesoLiquido;
    }

    public void setPesoLiquido(Double pesoLiquido) {
        this.pesoLiquido = pesoLiquido;
    }

    @Column(name = "PESO_BRUTO")
    public Double getPesoBruto() {
        return pesoBruto;
    }

    public void setPesoBruto(Double pesoBruto) {
        this.pesoBruto = pesoBruto;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EXPEDICAO")
    public Expedicao getExpedicao() {
        return expedicao;
    }

    public void setExpedicao(Expedicao expedicao) {
        this.expedicao = expedicao;
    }

    /**
     * Boxed Short with no allowed values enforced here; a NULL column loads as null.
     */
    @Column(name = "STATUS")
    public Short getStatus() {
        return status;
    }

    public void setStatus(Short status) {
        this.status = status;
    }

    @Column(name = "MOTIVO", length = 255)
    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    /**
     * Limited to 20 characters by the column definition.
     */
    @Column(name = "NR_PROTOCOLO", length = 20)
    public String getNrProtocolo() {
        return nrProtocolo;
    }

    public void setNrProtocolo(String nrProtocolo) {
        this.nrProtocolo = nrProtocolo;
    }

    @Column(name = "LIBERAR_IMP_DANFE")
    public Short getLiberarImpDanfe() {
        return liberarImpDanfe;
    }

    public void setLiberarImpDanfe(Short liberarImpDanfe) {
        this.liberarImpDanfe = liberarImpDanfe;
    }

    /**
     * No cascade, unlike the LoteContabil link in NotaContratoLocacao: the batch must be persisted
     * separately before it is linked here.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_LOTE_CONTABIL")
    public LoteContabil getLoteContabil() {
        return loteContabil;
    }

    public void setLoteContabil(LoteContabil loteContabil) {
        this.loteContabil = loteContabil;
    }

    /**
     * One-to-one with cascade ALL: a new GrupoDocumentosRefPR set here is inserted with this
     * record and removed with it, and this table holds the foreign key column.
     */
    @OneToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_GRUPO_DOCUMENTOS_REF_PR")
    public GrupoDocumentosRefPR getGrupoDocumentosRefPR() {
        return grupoDocumentosRefPR;
    }

    public void setGrupoDocumentosRefPR(GrupoDocumentosRefPR grupoDocumentosRefPR) {
        this.grupoDocumentosRefPR = grupoDocumentosRefPR;
    }

    /**
     * Same cascade as the group above, so the DpecNFe is saved, merged and deleted together with
     * this record.
     */
    @OneToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_DPEC_NFE")
    public DpecNFe getDpecNFe() {
        return dpecNFe;
    }

    public void setDpecNFe(DpecNFe dpecNFe) {
        this.dpecNFe = dpecNFe;
    }

    /**
     * Plain lazy reference without cascade; the EvtNFeEpec row must exist before it is linked.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EVT_NFE_EPEC")
    public EvtNFeEpec getEvtentoEpec() {
        return evtentoEpec;
    }

    public void setEvtentoEpec(EvtNFeEpec evtentoEpec) {
        this.evtentoEpec = evtentoEpec;
    }

    /**
     * Many-to-one with cascade ALL, so a ValoresNfPropria attached here is persisted with this
     * record and deleted when it is removed. One instance should therefore belong to a single
     * record.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_VALORES_NF_PROPRIA")
    public ValoresNfPropria getValoresNfPropria() {
        return valoresNfPropria;
    }

    public void setValoresNfPropria(ValoresNfPropria valoresNfPropria) {
        this.valoresNfPropria = valoresNfPropria;
    }
}
