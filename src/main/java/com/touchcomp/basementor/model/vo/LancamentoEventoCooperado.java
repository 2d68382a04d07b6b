/*
 * Maps a row of LANCAMENTO_EVENTO_COOPERADO: a valor for a Cooperado under an EventoCooperado and
 * an Empresa, with posting and due dates, and the Titulo rows it owns. The titles are the inverse
 * side of a one-to-many relation that cascades every operation and removes orphans. As a result,
 * the life of each Titulo in the list follows this entry.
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
@Table(name = "LANCAMENTO_EVENTO_COOPERADO")
public class LancamentoEventoCooperado {

    private Long identificador;
    private EventoCooperado eventoCooperado;
    private Cooperado cooperado;
    private Double valor;
    private Date dataLancamento;
    private Date dataVencimento;
    private Empresa empresa;
    /**
     * Starts empty, so titles can be added to a new instance without a null check.
     */
    private List<Titulo> titulos = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_LANCAMENTO_EVENTO_COOPERADO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EVENTO_COOPERADO")
    public EventoCooperado getEventoCooperado() {
        return eventoCooperado;
    }

    public void setEventoCooperado(EventoCooperado eventoCooperado) {
        this.eventoCooperado = eventoCooperado;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COOPERADO")
    public Cooperado getCooperado() {
        return cooperado;
    }

    public void setCooperado(Cooperado cooperado) {
        this.cooperado = cooperado;
    }

    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    @Column(name = "DATA_LANCAMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataLancamento() {
        return dataLancamento;
    }

    public void setDataLancamento(Date dataLancamento) {
        this.dataLancamento = dataLancamento;
    }

    /**
     * Both dates are DATE columns, so only the day is stored for dataLancamento and
     * dataVencimento.
     */
    @Column(name = "DATA_VENCIMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataVencimento() {
        return dataVencimento;
    }

    public void setDataVencimento(Date dataVencimento) {
        this.dataVencimento = dataVencimento;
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
     * The foreign key lives on Titulo.lancamentoEventoCooperado, so a title added here must also
     * have that property set to this entry. Removing a Titulo from the list deletes its row at
     * flush, and deleting this entry deletes all its titles.
     */
    @OneToMany(mappedBy = "lancamentoEventoCooperado", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<Titulo> getTitulos() {
        return titulos;
    }

    public void setTitulos(List<Titulo> titulos) {
        this.titulos = titulos;
    }
}
