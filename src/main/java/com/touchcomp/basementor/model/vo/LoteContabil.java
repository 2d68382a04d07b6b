/*
 * Entity for LOTE_CONTABIL that groups Lancamento rows under one batch date for a lazily loaded
 * Empresa, plus a registration date and an integer indicador. The batch is the parent side:
 * persisting, merging or removing it cascades to its Lancamento rows. The foreign key itself is
 * held by each Lancamento through its loteContabil property.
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
@Table(name = "LOTE_CONTABIL")
public class LoteContabil {

    private Long identificador;
    private Date dataLote;
    private Empresa empresa;
    private Date dataCadastro;
    private Integer indicador;
    private List<Lancamento> lancamentos = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_LOTE_CONTABIL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Both dates here are DATE columns, so any time of day in the given Date is dropped.
     */
    @Column(name = "DATA_LOTE")
    @Temporal(TemporalType.DATE)
    public Date getDataLote() {
        return dataLote;
    }

    public void setDataLote(Date dataLote) {
        this.dataLote = dataLote;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @Column(name = "DATA_CADASTRO")
    @Temporal(TemporalType.DATE)
    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    @Column(name = "INDICADOR")
    public Integer getIndicador() {
        return indicador;
    }

    public void setIndicador(Integer indicador) {
        this.indicador = indicador;
    }

    /**
     * mappedBy makes Lancamento.loteContabil the owning side. Adding to this list without also
     * setting that property on the Lancamento leaves the key column unset when saved. Removing an
     * entry from the list deletes it on flush.
     */
    @OneToMany(mappedBy = "loteContabil", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<Lancamento> getLancamentos() {
        return lancamentos;
    }

    /**
     * The field starts as an empty list, so a new batch can be filled with add without a null
     * check.
     */
    public void setLancamentos(List<Lancamento> lancamentos) {
        this.lancamentos = lancamentos;
    }
}
