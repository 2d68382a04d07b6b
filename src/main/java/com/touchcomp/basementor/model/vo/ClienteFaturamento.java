/*
 * Maps CLIENTE_FATURAMENTO rows. Each row holds lazy links to a Transportador, a
 * TransportadorRedespacho, a Representante, a RegiaoTabPrecoDinamica, a CategoriaPessoa, a
 * CondicoesPagamento and its Cliente. It also holds a consumer type code and four tax percentages.
 * This class owns the one-to-one with Cliente through ID_CLIENTE, which Cliente maps back with
 * mappedBy and cascades to. None of the setters validates or cross-checks values.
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
@Table(name = "CLIENTE_FATURAMENTO")
public class ClienteFaturamento {

    private Long identificador;
    /**
     * The property is named transportadora but maps the ID_TRANSPORTADOR column to Transportador;
     * queries use the property name.
     */
    private Transportador transportadora;
    /**
     * A separate TransportadorRedespacho entity in its own column, independent of the one above.
     */
    private TransportadorRedespacho transportadoraRedespacho;
    private Representante representante;
    private Cliente cliente;
    private RegiaoTabPrecoDinamica regiaoTabPrecoDinamica;
    private CategoriaPessoa categoriaPessoa;
    private CondicoesPagamento condicaoPagamento;
    /**
     * A nullable code with no range check here.
     */
    private Short tipoConsumidor;
    /**
     * The four percentages are nullable Doubles, so an unset value reads as null rather than zero,
     * and any arithmetic must guard for it.
     */
    private Double percentualCofinsSufr;
    private Double percentualIcmsSufr;
    private Double percentualIpiSufr;
    private Double percentualPisSufr;

    @Id
    @GeneratedValue
    @Column(name = "ID_CLIENTE_FATURAMENTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Every many-to-one here is lazy: the referenced row may be fetched on first access, which
     * needs an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TRANSPORTADOR")
    public Transportador getTransportadora() {
        return transportadora;
    }

    public void setTransportadora(Transportador transportadora) {
        this.transportadora = transportadora;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TRANSPORTADOR_REDESPACHO")
    public TransportadorRedespacho getTransportadoraRedespacho() {
        return transportadoraRedespacho;
    }

    public void setTransportadoraRedespacho(TransportadorRedespacho transportadoraRedespacho) {
        this.transportadoraRedespacho = transportadoraRedespacho;
    }

    /**
     * Many faturamento rows may point to the same Representante; changes here do not cascade to
     * it.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_REPRESENTANTE")
    public Representante getRepresentante() {
        return representante;
    }

    public void setRepresentante(Representante representante) {
        this.representante = representante;
    }

    /**
     * Being the owner, this property's value is what gets written to ID_CLIENTE; calling only
     * Cliente.setFaturamento leaves the column null.
     */
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CLIENTE")
    public Cliente getCliente() {
        return cliente;
    }

    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_REGIAO_TAB_PRECO_DINAMICA")
    public RegiaoTabPrecoDinamica getRegiaoTabPrecoDinamica() {
        return regiaoTabPrecoDinamica;
    }

    public void setRegiaoTabPrecoDinamica(RegiaoTabPrecoDinamica regiaoTabPrecoDinamica) {
        this.regiaoTabPrecoDinamica = regiaoTabPrecoDinamica;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CATEGORIA_PESSOA")
    public CategoriaPessoa getCategoriaPessoa() {
        return categoriaPessoa;
    }

    public void setCategoriaPessoa(CategoriaPessoa categoriaPessoa) {
        this.categoriaPessoa = categoriaPessoa;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONDICAO_PAGAMENTO")
    public CondicoesPagamento getCondicaoPagamento() {
        return condicaoPagamento;
    }

    public void setCondicaoPagamento(CondicoesPagamento condicaoPagamento) {
        this.condicaoPagamento = condicaoPagamento;
    }

    /**
     * Short wrapper, so TIPO_CONSUMIDOR may be null; its value is not checked here.
     */
    @Column(name = "TIPO_CONSUMIDOR")
    public Short getTipoConsumidor() {
        return tipoConsumidor;
    }

    public void setTipoConsumidor(Short tipoConsumidor) {
        this.tipoConsumidor = tipoConsumidor;
    }

    /**
     * Stored as given with no rounding; a value such as 7.6 keeps the precision a Double can hold.
     */
    @Column(name = "PERCENTUAL_COFINS_SUFR")
    public Double getPercentualCofinsSufr() {
        return percentualCofinsSufr;
    }

    public void setPercentualCofinsSufr(Double percentualCofinsSufr) {
        this.percentualCofinsSufr = percentualCofinsSufr;
    }

    @Column(name = "PERCENTUAL_ICMS_SUFR")
    public Double getPercentualIcmsSufr() {
        return percentualIcmsSufr;
    }

    public void setPercentualIcmsSufr(Double percentualIcmsSufr) {
        this.percentualIcmsSufr = percentualIcmsSufr;
    }

    @Column(name = "PERCENTUAL_IPI_SUFR")
    public Double getPercentualIpiSufr() {
        return percentualIpiSufr;
    }

    public void setPercentualIpiSufr(Double percentualIpiSufr) {
        this.percentualIpiSufr = percentualIpiSufr;
    }

    @Column(name = "PERCENTUAL_PIS_SUFR")
    public Double getPercentualPisSufr() {
        return percentualPisSufr;
    }

    public void setPercentualPisSufr(Double percentualPisSufr) {
        this.percentualPisSufr = percentualPisSufr;
    }
}
