/*
 * Maps APURACA_LEITURA_PRODUTOS_ATIVOS as a JPA entity holding a ContratoLocacao, a date range, a
 * total and its ApuracaoLeiProdAtvValores rows. The rows own the foreign key, so a row is linked
 * only when its apuracaoLeituraProdutosAtivos is set to this instance; adding it to valores alone
 * lets the cascade save it with no parent. Saving, merging or deleting this entity cascades to
 * every row in valores.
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
@Table(name = "APURACA_LEITURA_PRODUTOS_ATIVOS")
public class ApuracaoLeituraProdutosAtivos {

    private Long identificador;
    private ContratoLocacao contratoLocacao;
    /**
     * Both dates are DATE columns, so any time of day is dropped on storage; nothing here checks
     * that dataInicial is not after dataFinal.
     */
    private Date dataInicial;
    private Date dataFinal;
    /**
     * Stored as given and not summed from the rows in valores.
     */
    private Double valorTotal;
    /**
     * Starts as an empty list so a new instance can take rows without a null check.
     */
    private List<ApuracaoLeiProdAtvValores> valores = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_APURAC_LEITUR_PRODUTO_ATIVOS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONTRATO_LOCACAO")
    public ContratoLocacao getContratoLocacao() {
        return contratoLocacao;
    }

    public void setContratoLocacao(ContratoLocacao contratoLocacao) {
        this.contratoLocacao = contratoLocacao;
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

    @Column(name = "VALOR_TOTAL")
    public Double getValorTotal() {
        return valorTotal;
    }

    public void setValorTotal(Double valorTotal) {
        this.valorTotal = valorTotal;
    }

    /**
     * With orphanRemoval, a row removed from this list is deleted on flush;
     * ApuracaoLeiProdAtvValores does not override equals, so remove must be given the same
     * instance the list holds.
     */
    @OneToMany(mappedBy = "apuracaoLeituraProdutosAtivos", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ApuracaoLeiProdAtvValores> getValores() {
        return valores;
    }

    public void setValores(List<ApuracaoLeiProdAtvValores> valores) {
        this.valores = valores;
    }
}
