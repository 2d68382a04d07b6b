/*
 * Maps APURACAO_VALORES_COOPERADOS as a JPA entity holding an Empresa, a date range, an update
 * timestamp, a ContaValores, two GrupoDeBaixa references and a list of
 * ItemApuracaoValoresCooperados. The item list is unidirectional: this side owns the
 * ID_APURACAO_VALORES_COOPERADOS column in the item table. Saving this entity cascades to the
 * items, and Hibernate fills the items' foreign key from this side, typically with updates after
 * inserting them.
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
@Table(name = "APURACAO_VALORES_COOPERADOS")
public class ApuracaoValoresCooperados {

    private Long identificador;
    private Empresa empresa;
    /**
     * dataInicial and dataFinal are DATE columns, while dataAtualizacao below is TIMESTAMP and
     * keeps the time of day.
     */
    private Date dataInicial;
    private Date dataFinal;
    private Date dataAtualizacao;
    private ContaValores contaBaixas;
    /**
     * grupoBaixaPagamento and grupoBaixaRecebimento share a type but map to separate columns, so
     * they may point to different GrupoDeBaixa rows or to the same one.
     */
    private GrupoDeBaixa grupoBaixaPagamento;
    private GrupoDeBaixa grupoBaixaRecebimento;
    private List<ItemApuracaoValoresCooperados> valoresCooperados = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_APURACAO_VALORES_COOPERADOS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @Column(name = "DATA_INICIAL")
    @Temporal(TemporalType.DATE)
    public Date getDataInicial() {
        return dataInicial;
    }

    public void setDataInicial(Date dataInicial) {
        this.dataInicial = dataInicial;
    }

    @Column(name = "DATA_FINAL")
    @Temporal(TemporalType.DATE)
    public Date getDataFinal() {
        return dataFinal;
    }

    public void setDataFinal(Date dataFinal) {
        this.dataFinal = dataFinal;
    }

    @Column(name = "DATA_ATUALIZACAO")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataAtualizacao() {
        return dataAtualizacao;
    }

    public void setDataAtualizacao(Date dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONTA_BAIXAS")
    public ContaValores getContaBaixas() {
        return contaBaixas;
    }

    public void setContaBaixas(ContaValores contaBaixas) {
        this.contaBaixas = contaBaixas;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRUPO_BAIXA_PAGAMENTO")
    public GrupoDeBaixa getGrupoBaixaPagamento() {
        return grupoBaixaPagamento;
    }

    public void setGrupoBaixaPagamento(GrupoDeBaixa grupoBaixaPagamento) {
        this.grupoBaixaPagamento = grupoBaixaPagamento;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRUPO_BAIXA_RECEBIMENTO")
    public GrupoDeBaixa getGrupoBaixaRecebimento() {
        return grupoBaixaRecebimento;
    }

    public void setGrupoBaixaRecebimento(GrupoDeBaixa grupoBaixaRecebimento) {
        this.grupoBaixaRecebimento = grupoBaixaRecebimento;
    }

    /**
     * No mappedBy: the JoinColumn makes this collection own the foreign key, so items need no
     * back-reference, and an item removed from the list is deleted through orphanRemoval.
     */
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "ID_APURACAO_VALORES_COOPERADOS")
    public List<ItemApuracaoValoresCooperados> getValoresCooperados() {
        return valoresCooperados;
    }

    /**
     * On a managed instance, modify the returned list instead of replacing it, since Hibernate
     * tracks the collection it loaded for orphan removal.
     */
    public void setValoresCooperados(List<ItemApuracaoValoresCooperados> valoresCooperados) {
        this.valoresCooperados = valoresCooperados;
    }
}
