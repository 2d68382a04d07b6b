/*
 * Maps APURACAO_PONTO_FOLHA_PAGAMENTO as a JPA entity grouping an AberturaPeriodo, a CentroCusto
 * and a date range with a list of ColaboradorApuracaoPontoFolha rows. The rows own the foreign key
 * through a property named apuracaoPontoFolha, so each row added to the list must have that
 * property set to this instance to be saved as linked. Persist, merge and remove cascade from here
 * to the rows.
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
@Table(name = "APURACAO_PONTO_FOLHA_PAGAMENTO")
public class ApuracaoPontoFolhaPagamento {

    private Long identificador;
    private AberturaPeriodo aberturaPeriodo;
    private CentroCusto centroCusto;
    /**
     * Both dates are DATE columns; nothing here checks that dataInicio comes before dataFinal.
     */
    private Date dataInicio;
    private Date dataFinal;
    /**
     * Starts empty; with orphanRemoval, any row taken out of this list is deleted on flush, and
     * replacing the list on a managed instance instead of editing it interferes with Hibernate's
     * tracking of the loaded collection.
     */
    private List<ColaboradorApuracaoPontoFolha> apuracaoPontoColaborador = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_APURACA_PONTO_FOLHA_PAGAMENT")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Loaded lazily, as is centroCusto, so both need an open session on first access.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ABERTURA_PERIODO")
    public AberturaPeriodo getAberturaPeriodo() {
        return aberturaPeriodo;
    }

    public void setAberturaPeriodo(AberturaPeriodo aberturaPeriodo) {
        this.aberturaPeriodo = aberturaPeriodo;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_CUSTO")
    public CentroCusto getCentroCusto() {
        return centroCusto;
    }

    public void setCentroCusto(CentroCusto centroCusto) {
        this.centroCusto = centroCusto;
    }

    @Column(name = "DATA_INICIO")
    @Temporal(TemporalType.DATE)
    public Date getDataInicio() {
        return dataInicio;
    }

    public void setDataInicio(Date dataInicio) {
        this.dataInicio = dataInicio;
    }

    @Column(name = "DATA_FINAL")
    @Temporal(TemporalType.DATE)
    public Date getDataFinal() {
        return dataFinal;
    }

    public void setDataFinal(Date dataFinal) {
        this.dataFinal = dataFinal;
    }

    @OneToMany(mappedBy = "apuracaoPontoFolha", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ColaboradorApuracaoPontoFolha> getApuracaoPontoColaborador() {
        return apuracaoPontoColaborador;
    }

    public void setApuracaoPontoColaborador(List<ColaboradorApuracaoPontoFolha> apuracaoPontoColaborador) {
        this.apuracaoPontoColaborador = apuracaoPontoColaborador;
    }
}
