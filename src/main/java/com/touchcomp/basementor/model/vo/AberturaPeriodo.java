/*
 * Maps an opening of a calculation period to table ABERTURA_PERIODO: its company, calculation
 * type, reference period, start, end and payment dates, and the MovimentoFolha rows that point
 * back at it. JPA reads the mapping from the getters, so annotations must go on the getters, not
 * on the fields. Both references load lazily, and the list is the inverse side of the link owned
 * by MovimentoFolha.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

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
@Table(name = "ABERTURA_PERIODO")
public class AberturaPeriodo {

    private Long identificador;
    private Empresa empresa;
    private Date periodoApuracao;
    private TipoCalculo tipoCalculo;
    private Date dataFinal;
    private Date dataInicio;
    private Date dataPagamento;
    /**
     * Starts empty so movements can be added before the first save; when loading, the persistence
     * provider may replace it through the setter.
     */
    private List<MovimentoFolha> movimentoFolha = new ArrayList<>();

    /**
     * The key is generated on insert into ID_ABERTURA_PERIODO and stays null until the period is
     * first persisted.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_ABERTURA_PERIODO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazy, so the company may be just a proxy that loads on first use and needs an open
     * persistence context to do so.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    /**
     * TemporalType.DATE stores only the day, so any time of day on the Date is dropped when saved.
     */
    @Column(name = "PERIODO_APURACAO")
    @Temporal(TemporalType.DATE)
    public Date getPeriodoApuracao() {
        return periodoApuracao;
    }

    public void setPeriodoApuracao(Date periodoApuracao) {
        this.periodoApuracao = periodoApuracao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_CALCULO")
    public TipoCalculo getTipoCalculo() {
        return tipoCalculo;
    }

    public void setTipoCalculo(TipoCalculo tipoCalculo) {
        this.tipoCalculo = tipoCalculo;
    }

    @Column(name = "DATA_FINAL")
    @Temporal(TemporalType.DATE)
    public Date getDataFinal() {
        return dataFinal;
    }

    public void setDataFinal(Date dataFinal) {
        this.dataFinal = dataFinal;
    }

    @Column(name = "DATA_INICIO")
    @Temporal(TemporalType.DATE)
    public Date getDataInicio() {
        return dataInicio;
    }

    public void setDataInicio(Date dataInicio) {
        this.dataInicio = dataInicio;
    }

    @Column(name = "DATA_PAGAMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataPagamento() {
        return dataPagamento;
    }

    public void setDataPagamento(Date dataPagamento) {
        this.dataPagamento = dataPagamento;
    }

    /**
     * Inverse side: the foreign key lives on MovimentoFolha, so adding to this list alone stores
     * no link unless the movement's aberturaPeriodo is set too. There is no cascade, so movements
     * are persisted and removed on their own.
     */
    @OneToMany(mappedBy = "aberturaPeriodo")
    public List<MovimentoFolha> getMovimentoFolha() {
        return movimentoFolha;
    }

    public void setMovimentoFolha(List<MovimentoFolha> movimentoFolha) {
        this.movimentoFolha = movimentoFolha;
    }
}
