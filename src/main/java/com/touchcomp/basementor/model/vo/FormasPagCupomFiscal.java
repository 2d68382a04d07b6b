/*
 * Maps FORMAS_PAG_CUPOM_FISCAL: a description, five lazily loaded many-to-one references and four
 * numeric settings. Each reference is an owning link whose foreign key column is written from the
 * object set here. None cascades, so every referenced row must already exist or be saved
 * separately before flush. Access is property-based through the annotated getters.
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
@Table(name = "FORMAS_PAG_CUPOM_FISCAL")
public class FormasPagCupomFiscal {

    private Long identificador;
    private String descricao;
    private GrupoFormaPagamentoCPFiscal grupoFormaPagamentoCPFiscal;
    private PlanoConta planoConta;
    private TipoPagamento tipoPagamento;
    private Pessoa pessoa;
    private CarteiraCobranca carteiraCobranca;
    private Double taxaCartao;
    private Short diasDeslocamento;
    private Short nrParcelas;
    private Short deducaoTaxa;

    @Id
    @GeneratedValue
    @Column(name = "ID_FORMAS_PAG_CUPOM_FISCAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * length = 100 only shapes generated DDL. A longer string is not shortened by this class, and
     * the database may reject it at flush.
     */
    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Returns a lazy proxy, as do the four references below. Touching its fields after the
     * persistence context closes can throw a lazy-initialisation exception.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRUPO_FORMA_PAG_CP_FISCAL")
    public GrupoFormaPagamentoCPFiscal getGrupoFormaPagamentoCPFiscal() {
        return grupoFormaPagamentoCPFiscal;
    }

    public void setGrupoFormaPagamentoCPFiscal(GrupoFormaPagamentoCPFiscal grupoFormaPagamentoCPFiscal) {
        this.grupoFormaPagamentoCPFiscal = grupoFormaPagamentoCPFiscal;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA")
    public PlanoConta getPlanoConta() {
        return planoConta;
    }

    public void setPlanoConta(PlanoConta planoConta) {
        this.planoConta = planoConta;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_PAGAMENTO")
    public TipoPagamento getTipoPagamento() {
        return tipoPagamento;
    }

    public void setTipoPagamento(TipoPagamento tipoPagamento) {
        this.tipoPagamento = tipoPagamento;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA")
    public Pessoa getPessoa() {
        return pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CARTEIRA_COBRANCA")
    public CarteiraCobranca getCarteiraCobranca() {
        return carteiraCobranca;
    }

    public void setCarteiraCobranca(CarteiraCobranca carteiraCobranca) {
        this.carteiraCobranca = carteiraCobranca;
    }

    /**
     * Nullable Double with no range or unit enforced in this class.
     */
    @Column(name = "TAXA_CARTAO")
    public Double getTaxaCartao() {
        return taxaCartao;
    }

    public void setTaxaCartao(Double taxaCartao) {
        this.taxaCartao = taxaCartao;
    }

    /**
     * This and the two Short fields below are nullable wrappers limited to -32768..32767. This
     * class checks no value and gives deducaoTaxa's numbers no meaning.
     */
    @Column(name = "DIAS_DESLOCAMENTO")
    public Short getDiasDeslocamento() {
        return diasDeslocamento;
    }

    public void setDiasDeslocamento(Short diasDeslocamento) {
        this.diasDeslocamento = diasDeslocamento;
    }

    @Column(name = "NR_PARCELAS")
    public Short getNrParcelas() {
        return nrParcelas;
    }

    public void setNrParcelas(Short nrParcelas) {
        this.nrParcelas = nrParcelas;
    }

    @Column(name = "DEDUCAO_TAXA")
    public Short getDeducaoTaxa() {
        return deducaoTaxa;
    }

    public void setDeducaoTaxa(Short deducaoTaxa) {
        this.deducaoTaxa = deducaoTaxa;
    }
}
