/*
 * Maps a row of LANC_COMISSAO_REPRESENTANTE: a valor for a Representante within an Empresa. It
 * also stores registration and posting dates, a debCred flag, a gerarMovimentoBancario flag and
 * free-text observacao. Both associations are lazy many-to-one links without cascade, so the
 * Representante and the Empresa have to be persisted before this row. The class only holds these
 * values and does not act on gerarMovimentoBancario itself.
 */
package com.touchcomp.basementor.model.vo;

import java.util.Date;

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
@Table(name = "LANC_COMISSAO_REPRESENTANTE")
public class LancamentoComissaoRepresentante {

    private Long identificador;
    private Date dataCadastro;
    private Date dataLancamento;
    private Short debCred;
    private Empresa empresa;
    private Short gerarMovimentoBancario;
    private Representante representante;
    private Double valor;
    private String observacao;

    @Id
    @GeneratedValue
    @Column(name = "ID_LANC_COMISSAO_REPRESENTANTE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Both dates map as DATE, so the time of day is dropped from dataCadastro and dataLancamento
     * alike.
     */
    @Column(name = "DATA_CADASTRO")
    @Temporal(TemporalType.DATE)
    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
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
     * A Short flag stored unchanged in DEB_CRED; this class does not adjust the sign of valor
     * based on it.
     */
    @Column(name = "DEB_CRED")
    public Short getDebCred() {
        return debCred;
    }

    public void setDebCred(Short debCred) {
        this.debCred = debCred;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @Column(name = "GERAR_MOVIMENTO_BANCARIO")
    public Short getGerarMovimentoBancario() {
        return gerarMovimentoBancario;
    }

    public void setGerarMovimentoBancario(Short gerarMovimentoBancario) {
        this.gerarMovimentoBancario = gerarMovimentoBancario;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_REPRESENTANTE")
    public Representante getRepresentante() {
        return representante;
    }

    public void setRepresentante(Representante representante) {
        this.representante = representante;
    }

    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    /**
     * length = 4000 sets the column size for schema generation, and the database may reject a
     * longer observacao on insert.
     */
    @Column(name = "OBSERVACAO", length = 4000)
    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }
}
