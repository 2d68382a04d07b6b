/*
 * JPA entity for table TIPO_BANDEIRA_TEF linking a TipoPagamentoNFe, a BandeiraTEF and a Pessoa
 * with a card rate and with settings stored as Integer day counts and Short codes. It only holds
 * values: nothing here computes with the rate, the days or the flags, so their meaning rests with
 * the callers. Mapping annotations sit on the getters, so the provider uses property access.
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

@Entity
@Table(name = "TIPO_BANDEIRA_TEF")
public class TipoBandeiraTEF {

    private Long identificador;
    private TipoPagamentoNFe tipoPagamentoNFe;
    private BandeiraTEF bandeiraTEF;
    private Pessoa pessoa;
    /**
     * Double is binary floating point, so a rate such as 0.1 is stored approximately; compare with
     * a tolerance, and note that == on two Double objects compares references, not values.
     */
    private Double taxaCartao;
    /**
     * This and the other Short fields are nullable wrappers holding codes this class never
     * interprets; unboxing a null one into a short throws NullPointerException.
     */
    private Short deducaoTaxa;
    /**
     * The Integer day fields are likewise nullable and unchecked, so negative or out-of-range days
     * are stored exactly as given.
     */
    private Integer diasDeslocamento;
    private Short dataFixa;
    private Integer diaFixo;
    private Integer diaVariavel;
    private Short excluiSabado;
    private Short excluiDomingo;
    private Short excluiFeriado;

    @Id
    @GeneratedValue
    @Column(name = "ID_TIPO_BANDEIRA_TEF")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * All three associations are lazy, so each may be loaded only when first read and needs an
     * open persistence context at that point.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_PAGAMENTO_NFE")
    public TipoPagamentoNFe getTipoPagamentoNFe() {
        return tipoPagamentoNFe;
    }

    public void setTipoPagamentoNFe(TipoPagamentoNFe tipoPagamentoNFe) {
        this.tipoPagamentoNFe = tipoPagamentoNFe;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_BANDEIRA_TEF")
    public BandeiraTEF getBandeiraTEF() {
        return bandeiraTEF;
    }

    public void setBandeiraTEF(BandeiraTEF bandeiraTEF) {
        this.bandeiraTEF = bandeiraTEF;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA")
    public Pessoa getPessoa() {
        return pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    @Column(name = "TAXA_CARTAO")
    public Double getTaxaCartao() {
        return taxaCartao;
    }

    public void setTaxaCartao(Double taxaCartao) {
        this.taxaCartao = taxaCartao;
    }

    @Column(name = "DEDUCAO_TAXA")
    public Short getDeducaoTaxa() {
        return deducaoTaxa;
    }

    public void setDeducaoTaxa(Short deducaoTaxa) {
        this.deducaoTaxa = deducaoTaxa;
    }

    @Column(name = "DIAS_DESLOCAMENTO")
    public Integer getDiasDeslocamento() {
        return diasDeslocamento;
    }

    public void setDiasDeslocamento(Integer diasDeslocamento) {
        this.diasDeslocamento = diasDeslocamento;
    }

    @Column(name = "DATA_FIXA")
    public Short getDataFixa() {
        return dataFixa;
    }

    public void setDataFixa(Short dataFixa) {
        this.dataFixa = dataFixa;
    }

    @Column(name = "DIA_FIXO")
    public Integer getDiaFixo() {
        return diaFixo;
    }

    public void setDiaFixo(Integer diaFixo) {
        this.diaFixo = diaFixo;
    }

    @Column(name = "DIA_VARIAVEL")
    public Integer getDiaVariavel() {
        return diaVariavel;
    }

    public void setDiaVariavel(Integer diaVariavel) {
        this.diaVariavel = diaVariavel;
    }

    @Column(name = "EXCLUI_SABADO")
    public Short getExcluiSabado() {
        return excluiSabado;
    }

    public void setExcluiSabado(Short excluiSabado) {
        this.excluiSabado = excluiSabado;
    }

    @Column(name = "EXCLUI_DOMINGO")
    public Short getExcluiDomingo() {
        return excluiDomingo;
    }

    public void setExcluiDomingo(Short excluiDomingo) {
        this.excluiDomingo = excluiDomingo;
    }

    @Column(name = "EXCLUI_FERIADO")
    public Short getExcluiFeriado() {
        return excluiFeriado;
    }

    public void setExcluiFeriado(Short excluiFeriado) {
        this.excluiFeriado = excluiFeriado;
    }
}
