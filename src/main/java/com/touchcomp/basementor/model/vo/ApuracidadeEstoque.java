/*
 * Maps APURACIDADE_ESTOQUE as a JPA entity that gathers, for one date and Empresa, a list of
 * ItemApuracidadeEstoque rows plus the references used with them: entry and exit NaturezaOperacao,
 * two NotaFiscalPropria, a SituacaoDocumento, a UnidadeFatCliente and a CentroEstoque. The items
 * own their foreign key through an apuracidadeEstoque property, so each must point back at this
 * instance before saving. Every to-one reference is lazy, and each pair of same-typed fields has
 * its own column. Persist, merge and remove cascade to the items only.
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
@Table(name = "APURACIDADE_ESTOQUE")
public class ApuracidadeEstoque {

    private Long identificador;
    /**
     * DATE column, so the time of day is dropped on storage.
     */
    private Date dataApuracidadeEstoque;
    private Empresa empresa;
    /**
     * Starts empty so items can be added directly; with orphanRemoval an item removed from the
     * list is deleted on flush.
     */
    private List<ItemApuracidadeEstoque> itensApuracidadeEstoque = new ArrayList<>();
    /**
     * Entry and exit operations are two references of the same type, each in its own column, and
     * either may be null on its own since neither is marked optional=false.
     */
    private NaturezaOperacao naturezaOperacaoEntrada;
    private NaturezaOperacao naturezaOperacaoSaida;
    /**
     * notaEntrada and notaPerda both point to NotaFiscalPropria but through ID_NOTA_ENTRADA and
     * ID_NOTA_PERDA, so setting one never changes the other.
     */
    private NotaFiscalPropria notaEntrada;
    private NotaFiscalPropria notaPerda;
    private SituacaoDocumento situacaoDocumento;
    private UnidadeFatCliente unidadeFatCliente;
    private CentroEstoque centroEstoque;

    @Id
    @GeneratedValue
    @Column(name = "ID_APURACIDADE_ESTOQUE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "DATA_APURACIDADE_ESTOQUE")
    @Temporal(TemporalType.DATE)
    public Date getDataApuracidadeEstoque() {
        return dataApuracidadeEstoque;
    }

    public void setDataApuracidadeEstoque(Date dataApuracidadeEstoque) {
        this.dataApuracidadeEstoque = dataApuracidadeEstoque;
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
     * This list is the inverse side; only the items' apuracidadeEstoque property writes the link,
     * so adding to the list alone leaves the foreign key empty.
     */
    @OneToMany(mappedBy = "apuracidadeEstoque", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemApuracidadeEstoque> getItensApuracidadeEstoque() {
        return itensApuracidadeEstoque;
    }

    public void setItensApuracidadeEstoque(List<ItemApuracidadeEstoque> itensApuracidadeEstoque) {
        this.itensApuracidadeEstoque = itensApuracidadeEstoque;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NATUREZA_OPERACAO_ENTRADA")
    public NaturezaOperacao getNaturezaOperacaoEntrada() {
        return naturezaOperacaoEntrada;
    }

    public void setNaturezaOperacaoEntrada(NaturezaOperacao naturezaOperacaoEntrada) {
        this.naturezaOperacaoEntrada = naturezaOperacaoEntrada;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NATUREZA_OPERACAO_SAIDA")
    public NaturezaOperacao getNaturezaOperacaoSaida() {
        return naturezaOperacaoSaida;
    }

    public void setNaturezaOperacaoSaida(NaturezaOperacao naturezaOperacaoSaida) {
        this.naturezaOperacaoSaida = naturezaOperacaoSaida;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NOTA_ENTRADA")
    public NotaFiscalPropria getNotaEntrada() {
        return notaEntrada;
    }

    public void setNotaEntrada(NotaFiscalPropria notaEntrada) {
        this.notaEntrada = notaEntrada;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NOTA_PERDA")
    public NotaFiscalPropria getNotaPerda() {
        return notaPerda;
    }

    public void setNotaPerda(NotaFiscalPropria notaPerda) {
        this.notaPerda = notaPerda;
    }

    /**
     * Lazy like every reference here, so the proxy is usable only while the session that loaded it
     * is open.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SITUACAO_DOCUMENTO")
    public SituacaoDocumento getSituacaoDocumento() {
        return situacaoDocumento;
    }

    public void setSituacaoDocumento(SituacaoDocumento situacaoDocumento) {
        this.situacaoDocumento = situacaoDocumento;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_UNIDADE_FAT_CLIENTE")
    public UnidadeFatCliente getUnidadeFatCliente() {
        return unidadeFatCliente;
    }

    public void setUnidadeFatCliente(UnidadeFatCliente unidadeFatCliente) {
        this.unidadeFatCliente = unidadeFatCliente;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_ESTOQUE")
    public CentroEstoque getCentroEstoque() {
        return centroEstoque;
    }

    public void setCentroEstoque(CentroEstoque centroEstoque) {
        this.centroEstoque = centroEstoque;
    }
}
