/*
 * Maps a row of LANCAMENTO_CTB_GERENCIAL: a valor posted to a PlanoContaGerencial and a
 * CentroCusto for an Empresa. It also stores registration and expected dates, history text,
 * several Short flags and the key of an origin entry. LancCtoSaidaItemNota and
 * LancGerencialMovFolha reference it with CascadeType.ALL, so saving those rows can insert it and
 * deleting them deletes it. Its own three associations are lazy and not cascaded.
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
@Table(name = "LANCAMENTO_CTB_GERENCIAL")
public class LancamentoCtbGerencial {

    private Long identificador;
    private CentroCusto centroCusto;
    private Date dataCadastro;
    private Date dataPrevista;
    private Short debCred;
    private Empresa empresa;
    private Short gerado;
    private String historico;
    private PlanoContaGerencial planoContaGerencial;
    private Short provRealizado;
    private Short tipoLancamento;
    private Double valor;
    private Long idLancOrigem;

    @Id
    @GeneratedValue
    @Column(name = "ID_LANCAMENTO_CTB_GERENCIAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_CUSTO")
    public CentroCusto getCentroCusto() {
        return centroCusto;
    }

    public void setCentroCusto(CentroCusto centroCusto) {
        this.centroCusto = centroCusto;
    }

    @Column(name = "DATA_CADASTRO")
    @Temporal(TemporalType.DATE)
    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    /**
     * dataPrevista is a DATE column like dataCadastro, so neither one keeps the time of day.
     */
    @Column(name = "DATA_PREVISTA")
    @Temporal(TemporalType.DATE)
    public Date getDataPrevista() {
        return dataPrevista;
    }

    public void setDataPrevista(Date dataPrevista) {
        this.dataPrevista = dataPrevista;
    }

    /**
     * debCred, gerado, provRealizado and tipoLancamento are plain Short columns. This class gives
     * them no meaning or range, so the stored value is whatever the caller sets.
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

    @Column(name = "GERADO")
    public Short getGerado() {
        return gerado;
    }

    public void setGerado(Short gerado) {
        this.gerado = gerado;
    }

    /**
     * No length is declared, so JPA's default of 255 characters sizes HISTORICO when the schema is
     * generated.
     */
    @Column(name = "HISTORICO")
    public String getHistorico() {
        return historico;
    }

    public void setHistorico(String historico) {
        this.historico = historico;
    }

    /**
     * A lazy link to the account, which may be a proxy until it is first read.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_GERENCIAL")
    public PlanoContaGerencial getPlanoContaGerencial() {
        return planoContaGerencial;
    }

    public void setPlanoContaGerencial(PlanoContaGerencial planoContaGerencial) {
        this.planoContaGerencial = planoContaGerencial;
    }

    @Column(name = "PROV_REALIZADO")
    public Short getProvRealizado() {
        return provRealizado;
    }

    public void setProvRealizado(Short provRealizado) {
        this.provRealizado = provRealizado;
    }

    @Column(name = "TIPO_LANCAMENTO")
    public Short getTipoLancamento() {
        return tipoLancamento;
    }

    public void setTipoLancamento(Short tipoLancamento) {
        this.tipoLancamento = tipoLancamento;
    }

    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    /**
     * A bare Long rather than an association, so the provider neither loads nor checks the row it
     * points to. This mapping does not state which table that row lives in, so callers have to
     * resolve it themselves.
     */
    @Column(name = "ID_LANC_ORIGEM")
    public Long getIdLancOrigem() {
        return idLancOrigem;
    }

    public void setIdLancOrigem(Long idLancOrigem) {
        this.idLancOrigem = idLancOrigem;
    }
}
