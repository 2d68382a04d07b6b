/*
 * Maps one row of NOTA_FISCAL_TERCEIROS to a JPA entity. The persistence provider reads and writes
 * the state through the getters and setters, not the fields. The entity is the parent of three
 * child collections: payment info, items and livros fiscais. It also owns one LoteContabil; these
 * four links cascade every operation and delete detached children. Its other references are lazy
 * links to rows this entity does not manage. The class holds no logic beyond storing values.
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
@Table(name = "NOTA_FISCAL_TERCEIROS")
public class NotaFiscalTerceiros {

    private Long identificador;
    private Date dataEmissao;
    private LiberacaoNFTerceiros liberacaoNFTerceiros;
    private Short naturezaFrete;
    private Date dataEntrada;
    private String serie;
    private Empresa empresa;
    private Integer numeroNota;
    /**
     * The child lists start as empty ArrayLists, so a new note can take children before its first
     * save without a null check. When the provider loads a row, it replaces these lists through
     * the setters.
     */
    private List<InfPagamentoNfTerceiros> infPagamentoNfTerceiros = new ArrayList<>();
    private List<ItemNotaTerceiros> itemNotaTerceiros = new ArrayList<>();
    private UnidadeFatFornecedor unidadeFatFornecedor;
    private SituacaoDocumento situacaoDocumento;
    private ModeloDocFiscal modeloDocFiscal;
    private UnidadeFederativa ufPrestacao;
    private Cidade cidadePrestacao;
    private List<LivroFiscal> livrosFiscais = new ArrayList<>();
    private LoteContabil loteContabil;

    @Id
    @GeneratedValue
    @Column(name = "ID_NOTA_FISCAL_TERCEIROS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * TemporalType.DATE keeps only the calendar day. A value set at 15:30 reads back at midnight
     * of the same day; dataEntrada below behaves the same way.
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
     * The one-to-one has no cascade, and the foreign key ID_LIBERACAO_NF_TERCEIROS lives in this
     * table. The LiberacaoNFTerceiros must therefore already be persisted, or be saved separately,
     * before this note is flushed.
     */
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_LIBERACAO_NF_TERCEIROS")
    public LiberacaoNFTerceiros getLiberacaoNFTerceiros() {
        return liberacaoNFTerceiros;
    }

    public void setLiberacaoNFTerceiros(LiberacaoNFTerceiros liberacaoNFTerceiros) {
        this.liberacaoNFTerceiros = liberacaoNFTerceiros;
    }

    @Column(name = "NATUREZA_FRETE")
    public Short getNaturezaFrete() {
        return naturezaFrete;
    }

    public void setNaturezaFrete(Short naturezaFrete) {
        this.naturezaFrete = naturezaFrete;
    }

    @Column(name = "DATA_ENTRADA")
    @Temporal(TemporalType.DATE)
    public Date getDataEntrada() {
        return dataEntrada;
    }

    public void setDataEntrada(Date dataEntrada) {
        this.dataEntrada = dataEntrada;
    }

    /**
     * length = 5 sizes the column only when the provider generates the schema. The Java setter
     * accepts longer strings, so the database decides what happens to them.
     */
    @Column(name = "SERIE", length = 5)
    public String getSerie() {
        return serie;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    /**
     * A lazy many-to-one: the Empresa row is fetched on first access rather than with the note.
     * Fetch type LAZY is a hint the provider may ignore.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @Column(name = "NUMERO_NOTA")
    public Integer getNumeroNota() {
        return numeroNota;
    }

    public void setNumeroNota(Integer numeroNota) {
        this.numeroNota = numeroNota;
    }

    /**
     * mappedBy makes the notaFiscalTerceiros field of each InfPagamentoNfTerceiros the owner of
     * the foreign key. Adding an element here without setting that back-reference leaves the link
     * unset in the database. CascadeType.ALL carries persist, merge and remove from the note to
     * its elements. orphanRemoval deletes an element's row once it is removed from the list.
     */
    @OneToMany(mappedBy = "notaFiscalTerceiros", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<InfPagamentoNfTerceiros> getInfPagamentoNfTerceiros() {
        return infPagamentoNfTerceiros;
    }

    public void setInfPagamentoNfTerceiros(List<InfPagamentoNfTerceiros> infPagamentoNfTerceiros) {
        this.infPagamentoNfTerceiros = infPagamentoNfTerceiros;
    }

    /**
     * Same ownership and cascade rules as the payment list: each ItemNotaTerceiros must point back
     * to this note through its notaFiscalTerceiros field.
     */
    @OneToMany(mappedBy = "notaFiscalTerceiros", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemNotaTerceiros> getItemNotaTerceiros() {
        return itemNotaTerceiros;
    }

    public void setItemNotaTerceiros(List<ItemNotaTerceiros> itemNotaTerceiros) {
        this.itemNotaTerceiros = itemNotaTerceiros;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_UNIDADE_FAT_FORNECEDOR")
    public UnidadeFatFornecedor getUnidadeFatFornecedor() {
        return unidadeFatFornecedor;
    }

    public void setUnidadeFatFornecedor(UnidadeFatFornecedor unidadeFatFornecedor) {
        this.unidadeFatFornecedor = unidadeFatFornecedor;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SITUACAO_DOCUMENTO")
    public SituacaoDocumento getSituacaoDocumento() {
        return situacaoDocumento;
    }

    public void setSituacaoDocumento(SituacaoDocumento situacaoDocumento) {
        this.situacaoDocumento = situacaoDocumento;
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
    @JoinColumn(name = "ID_UF_PRESTACAO")
    public UnidadeFederativa getUfPrestacao() {
        return ufPrestacao;
    }

    public void setUfPrestacao(UnidadeFederativa ufPrestacao) {
        this.ufPrestacao = ufPrestacao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CIDADE_PRESTACAO")
    public Cidade getCidadePrestacao() {
        return cidadePrestacao;
    }

    public void setCidadePrestacao(Cidade cidadePrestacao) {
        this.cidadePrestacao = cidadePrestacao;
    }

    /**
     * Same ownership and cascade rules as the other two lists; each LivroFiscal must point back
     * through its notaFiscalTerceiros field.
     */
    @OneToMany(mappedBy = "notaFiscalTerceiros", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<LivroFiscal> getLivrosFiscais() {
        return livrosFiscais;
    }

    public void setLivrosFiscais(List<LivroFiscal> livrosFiscais) {
        this.livrosFiscais = livrosFiscais;
    }

    /**
     * Unlike the liberacao link, this one-to-one cascades every operation and removes orphans.
     * Setting another LoteContabil, or null, deletes the previously linked lote at flush, and
     * deleting the note deletes its lote.
     */
    @OneToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "ID_LOTE_CONTABIL")
    public LoteContabil getLoteContabil() {
        return loteContabil;
    }

    public void setLoteContabil(LoteContabil loteContabil) {
        this.loteContabil = loteContabil;
    }
}
