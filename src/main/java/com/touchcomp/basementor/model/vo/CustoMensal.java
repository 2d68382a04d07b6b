/*
 * Maps a monthly cost entry of CUSTO_MENSAL for a ClienteFinancContSistemas, covering a date range
 * and holding a value plus per-module cost lines. The CustoMensalModulo rows own the join column
 * back to this entry, and persisting, merging or deleting the entry cascades to them. The stored
 * valor is kept as given; nothing in this class derives it from the module lines.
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
@Table(name = "CUSTO_MENSAL")
public class CustoMensal {

    private Long identificador;
    private Date dataInicial;
    private Date dataFinal;
    private Double valor;
    private ClienteFinancContSistemas clienteFinancContSistemas;
    /**
     * Each module line must have its custoMensal set to this entry, since only that side writes
     * ID_CUSTO_MENSAL. Removing a line from the list deletes its row.
     */
    private List<CustoMensalModulo> custoMensalModulo = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_CUSTO_MENSAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * TemporalType.DATE keeps only the calendar day, so any time of day in the Date is dropped
     * when stored. The class doesn't check that dataInicial comes before dataFinal.
     */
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

    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CLIENTE_FINANC_CONT_SISTEMAS")
    public ClienteFinancContSistemas getClienteFinancContSistemas() {
        return clienteFinancContSistemas;
    }

    public void setClienteFinancContSistemas(ClienteFinancContSistemas clienteFinancContSistemas) {
        this.clienteFinancContSistemas = clienteFinancContSistemas;
    }

    @OneToMany(mappedBy = "custoMensal", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<CustoMensalModulo> getCustoMensalModulo() {
        return custoMensalModulo;
    }

    public void setCustoMensalModulo(List<CustoMensalModulo> custoMensalModulo) {
        this.custoMensalModulo = custoMensalModulo;
    }
}
