/*
 * Maps CTE to an entity with number, serie, emission and registration dates. It has lazy
 * many-to-one links to UnidadeFatCliente, TipoOperacao, Empresa, TipoOperacaoCte, TipoCTE,
 * CteInfo, CteVlrImpostos, Representante, FaturaCte, ModeloDocFiscal and SituacaoDocumento. Its
 * two child lists, Titulo and LivroFiscal, are mapped by a cte property on the child, cascade
 * every operation and remove orphans, so they are saved and deleted with the Cte. None of the
 * many-to-one links cascade, so CteInfo and CteVlrImpostos must be saved before the Cte that
 * points to them.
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
@Table(name = "CTE")
public class Cte {

    private Long identificador;
    /**
     * Typed as UnidadeFatCliente; the column ID_UNIDADE_FAT_CLIENTE_TOMADOR holds that unit's key,
     * and JPQL paths use clienteTomador.
     */
    private UnidadeFatCliente clienteTomador;
    private TipoOperacao tipoOperacaoFrete;
    private Empresa empresa;
    private Date dataEmissao;
    private TipoOperacaoCte tipoOperacaoCte;
    private TipoCTE tipoCte;
    private CteInfo cteInfo;
    private CteVlrImpostos cteVlrImpostos;
    private Date dataCadastro;
    private Representante representante;
    /**
     * Both lists start empty so Titulo and LivroFiscal items can be added to a new Cte without a
     * null check.
     */
    private List<Titulo> titulos = new ArrayList<>();
    private FaturaCte faturaCte;
    private Long numero;
    private String serie;
    private ModeloDocFiscal modeloDocFiscal;
    private SituacaoDocumento situacaoDocumento;
    private List<LivroFiscal> livrosFiscais = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_CTE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_UNIDADE_FAT_CLIENTE_TOMADOR")
    public UnidadeFatCliente getClienteTomador() {
        return clienteTomador;
    }

    public void setClienteTomador(UnidadeFatCliente clienteTomador) {
        this.clienteTomador = clienteTomador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_OPERACAO_FRETE")
    public TipoOperacao getTipoOperacaoFrete() {
        return tipoOperacaoFrete;
    }

    public void setTipoOperacaoFrete(TipoOperacao tipoOperacaoFrete) {
        this.tipoOperacaoFrete = tipoOperacaoFrete;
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
     * Both dataEmissao and dataCadastro use TemporalType.DATE, so the time of day is dropped when
     * they are stored.
     */
    @Column(name = "DATA_EMISSAO")
    @Temporal(TemporalType.DATE)
    public Date getDataEmissao() {
        return dataEmissao;
    }

    public void setDataEmissao(Date dataEmissao) {
        this.dataEmissao = dataEmissao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_OPERACAO_CTE")
    public TipoOperacaoCte getTipoOperacaoCte() {
        return tipoOperacaoCte;
    }

    public void setTipoOperacaoCte(TipoOperacaoCte tipoOperacaoCte) {
        this.tipoOperacaoCte = tipoOperacaoCte;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_CTE")
    public TipoCTE getTipoCte() {
        return tipoCte;
    }

    public void setTipoCte(TipoCTE tipoCte) {
        this.tipoCte = tipoCte;
    }

    /**
     * CteInfo and CteVlrImpostos live in their own tables and are linked many-to-one without
     * cascade. Nothing here stops two Cte rows from pointing at the same CteInfo or
     * CteVlrImpostos, and each must be persisted before this Cte is flushed.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CTE_INFO")
    public CteInfo getCteInfo() {
        return cteInfo;
    }

    public void setCteInfo(CteInfo cteInfo) {
        this.cteInfo = cteInfo;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CTE_VLR_IMPOSTOS")
    public CteVlrImpostos getCteVlrImpostos() {
        return cteVlrImpostos;
    }

    public void setCteVlrImpostos(CteVlrImpostos cteVlrImpostos) {
        this.cteVlrImpostos = cteVlrImpostos;
    }

    @Column(name = "DATA_CADASTRO")
    @Temporal(TemporalType.DATE)
    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_REPRESENTANTE")
    public Representante getRepresentante() {
        return representante;
    }

    public void setRepresentante(Representante representante) {
        this.representante = representante;
    }

    /**
     * Inverse side of Titulo.cte: a Titulo added here is written with this Cte's key only if its
     * cte property is also set. Cascade ALL saves and deletes the titles with the Cte, and
     * orphanRemoval deletes a title as soon as it leaves the list.
     */
    @OneToMany(mappedBy = "cte", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<Titulo> getTitulos() {
        return titulos;
    }

    public void setTitulos(List<Titulo> titulos) {
        this.titulos = titulos;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_FATURA_CTE")
    public FaturaCte getFaturaCte() {
        return faturaCte;
    }

    public void setFaturaCte(FaturaCte faturaCte) {
        this.faturaCte = faturaCte;
    }

    /**
     * numero and serie are plain columns with no uniqueness declared in this mapping. Any check
     * that a number/serie pair is not reused lies elsewhere.
     */
    @Column(name = "NUMERO")
    public Long getNumero() {
        return numero;
    }

    public void setNumero(Long numero) {
        this.numero = numero;
    }

    @Column(name = "SERIE")
    public String getSerie() {
        return serie;
    }

    public void setSerie(String serie) {
        this.serie = serie;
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

    /**
     * The same rules as titulos apply to LivroFiscal. The child's cte property carries the key,
     * every operation cascades, and removing an item from the list deletes its row.
     */
    @OneToMany(mappedBy = "cte", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<LivroFiscal> getLivrosFiscais() {
        return livrosFiscais;
    }

    public void setLivrosFiscais(List<LivroFiscal> livrosFiscais) {
        this.livrosFiscais = livrosFiscais;
    }
}
