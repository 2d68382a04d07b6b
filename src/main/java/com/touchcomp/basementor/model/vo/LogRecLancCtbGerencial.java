/*
 * Entity for LOG_REC_LANC_CTB_GERENCIAL grouping a list of LancamentoCtbGerencial under one dated
 * record for an Empresa. The cnpjEmpresa string and the entry count are kept as separate columns.
 * This side owns the list: saving, merging or removing the log cascades to its entries, and the
 * link is written as ID_LOG_REC_LANC_CTB_GERENCIAL in the entry table.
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
@Table(name = "LOG_REC_LANC_CTB_GERENCIAL")
public class LogRecLancCtbGerencial {

    private Long identificador;
    private String cnpjEmpresa;
    private Date dataCadastro;
    private Empresa empresa;
    private Integer nrLancamentos;
    private List<LancamentoCtbGerencial> lancamentos = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_LOG_REC_LANC_CTB_GERENCIAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * No length is set, so the JPA default string column length of 255 applies.
     */
    @Column(name = "CNPJ_EMPRESA")
    public String getCnpjEmpresa() {
        return cnpjEmpresa;
    }

    public void setCnpjEmpresa(String cnpjEmpresa) {
        this.cnpjEmpresa = cnpjEmpresa;
    }

    /**
     * DATE drops the time of day, so all logs from one day compare equal on this field.
     */
    @Column(name = "DATA_CADASTRO")
    @Temporal(TemporalType.DATE)
    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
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
     * The count is stored independently of lancamentos. Adding to the list does not update it, so
     * callers must set both.
     */
    @Column(name = "NR_LANCAMENTOS")
    public Integer getNrLancamentos() {
        return nrLancamentos;
    }

    public void setNrLancamentos(Integer nrLancamentos) {
        this.nrLancamentos = nrLancamentos;
    }

    /**
     * This is a unidirectional one-to-many with a join column, so the provider writes the foreign
     * key into the LancamentoCtbGerencial table itself. orphanRemoval deletes any entry taken out
     * of this list, so moving an entry to another log removes it instead.
     */
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "ID_LOG_REC_LANC_CTB_GERENCIAL")
    public List<LancamentoCtbGerencial> getLancamentos() {
        return lancamentos;
    }

    /**
     * The field starts as an empty ArrayList, so a new log can be filled through
     * getLancamentos().add without a null check. Passing null here undoes that.
     */
    public void setLancamentos(List<LancamentoCtbGerencial> lancamentos) {
        this.lancamentos = lancamentos;
    }
}
