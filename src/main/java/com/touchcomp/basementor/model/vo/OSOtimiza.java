/*
 * Maps one OS_OTIMIZA row to a JPA entity, with property access through the getters. It stores a
 * number, free text and a timestamped emission. It links to one Empresa, two Pessoa roles and one
 * Veiculo. The person and vehicle links pass persist, merge, refresh and detach on to the target,
 * but not remove. Deleting an OS therefore leaves those rows in place.
 */
package com.touchcomp.basementor.model.vo;

import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "OS_OTIMIZA")
public class OSOtimiza {

    private Long identificador;
    private Empresa empresa;
    private String numeroOS;
    private String observacao;
    private Date dataEmissao;
    private Pessoa tomador;
    private Pessoa proprietario;
    private Veiculo veiculo;

    @Id
    @GeneratedValue
    @Column(name = "ID_OS_OTIMIZA")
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

    /**
     * length = 50 applies to generated DDL; the setter does not truncate or check the value.
     */
    @Column(name = "NUMERO_OS", length = 50)
    public String getNumeroOS() {
        return numeroOS;
    }

    public void setNumeroOS(String numeroOS) {
        this.numeroOS = numeroOS;
    }

    @Column(name = "OBSERVACAO", length = 2000)
    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    /**
     * TIMESTAMP keeps the time of day, unlike the DATE columns in the fiscal note entity, so 15:30
     * reads back as 15:30.
     */
    @Column(name = "DATA_EMISSAO")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataEmissao() {
        return dataEmissao;
    }

    public void setDataEmissao(Date dataEmissao) {
        this.dataEmissao = dataEmissao;
    }

    /**
     * Persisting a new OS that holds a new, unsaved Pessoa also persists that Pessoa, and merging
     * the OS merges it. tomador and proprietario use separate columns of the same type, so both
     * may point to the same Pessoa.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH})
    @JoinColumn(name = "ID_TOMADOR")
    public Pessoa getTomador() {
        return tomador;
    }

    public void setTomador(Pessoa tomador) {
        this.tomador = tomador;
    }

    @ManyToOne(fetch = FetchType.LAZY, cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH})
    @JoinColumn(name = "ID_PROPRIETARIO")
    public Pessoa getProprietario() {
        return proprietario;
    }

    public void setProprietario(Pessoa proprietario) {
        this.proprietario = proprietario;
    }

    /**
     * Same cascade set as the two Pessoa links. A new Veiculo is saved with the OS, and removing
     * the OS never deletes the vehicle.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH})
    @JoinColumn(name = "ID_VEICULO")
    public Veiculo getVeiculo() {
        return veiculo;
    }

    public void setVeiculo(Veiculo veiculo) {
        this.veiculo = veiculo;
    }
}
