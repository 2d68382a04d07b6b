/*
 * Maps table ITEM_REMESSA_FOLHA_CNAB, where each row ties one RemessaFolhaCnab to a Titulo and a
 * ContaSalarioColaborador, with an amount, a payment date and two Short codes. It may also
 * reference a FeriasColaborador and a Recisao; all five references are lazy many-to-one foreign
 * keys. OcorrRetCnabFolha rows form a child list whose foreign key is owned by the child's
 * itemRemessaFolhaCnab property. Persisting, merging or removing this item cascades to those
 * children, and children dropped from the list are deleted.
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
@Table(name = "ITEM_REMESSA_FOLHA_CNAB")
public class ItemRemessaFolhaCnab {

    private Long identificador;
    private RemessaFolhaCnab remessaFolhaCnab;
    private Titulo titulo;
    private ContaSalarioColaborador contaSalarioColaborador;
    private Double valor;
    private Short tipoTituloFolha;
    private Short status;
    private Date dataPagamento;
    private FeriasColaborador feriasColaborador;
    private Recisao recisao;
    /**
     * Starts as an empty list so a new instance can take children with add() at once;
     * getOcorrencias returns null only if setOcorrencias was given null.
     */
    private List<OcorrRetCnabFolha> ocorrencias = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_REMESSA_FOLHA_CNAB")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_REMESSA_FOLHA_CNAB")
    public RemessaFolhaCnab getRemessaFolhaCnab() {
        return remessaFolhaCnab;
    }

    public void setRemessaFolhaCnab(RemessaFolhaCnab remessaFolhaCnab) {
        this.remessaFolhaCnab = remessaFolhaCnab;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TITULO")
    public Titulo getTitulo() {
        return titulo;
    }

    public void setTitulo(Titulo titulo) {
        this.titulo = titulo;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONTA_SALARIO_COLABORADOR")
    public ContaSalarioColaborador getContaSalarioColaborador() {
        return contaSalarioColaborador;
    }

    public void setContaSalarioColaborador(ContaSalarioColaborador contaSalarioColaborador) {
        this.contaSalarioColaborador = contaSalarioColaborador;
    }

    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    /**
     * Plain Short column with no enum mapping, so any value fits and null persists as NULL; status
     * below is stored the same way.
     */
    @Column(name = "TIPO_TITULO_FOLHA")
    public Short getTipoTituloFolha() {
        return tipoTituloFolha;
    }

    public void setTipoTituloFolha(Short tipoTituloFolha) {
        this.tipoTituloFolha = tipoTituloFolha;
    }

    @Column(name = "STATUS")
    public Short getStatus() {
        return status;
    }

    public void setStatus(Short status) {
        this.status = status;
    }

    /**
     * TemporalType.DATE keeps only the calendar day; any time part of the Date is dropped on save
     * and does not come back on read.
     */
    @Column(name = "DATA_PAGAMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataPagamento() {
        return dataPagamento;
    }

    public void setDataPagamento(Date dataPagamento) {
        this.dataPagamento = dataPagamento;
    }

    /**
     * Inverse side: the child's itemRemessaFolhaCnab property writes the foreign key, so an
     * occurrence added here without that back-reference is saved with no link to this item.
     */
    @OneToMany(mappedBy = "itemRemessaFolhaCnab", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<OcorrRetCnabFolha> getOcorrencias() {
        return ocorrencias;
    }

    /**
     * Orphan removal acts on elements removed from the managed collection, so editing the list
     * returned by getOcorrencias keeps that tracking, while passing a new list replaces the
     * collection instance itself.
     */
    public void setOcorrencias(List<OcorrRetCnabFolha> ocorrencias) {
        this.ocorrencias = ocorrencias;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_FERIAS_COLABORADOR")
    public FeriasColaborador getFeriasColaborador() {
        return feriasColaborador;
    }

    public void setFeriasColaborador(FeriasColaborador feriasColaborador) {
        this.feriasColaborador = feriasColaborador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_RECISAO")
    public Recisao getRecisao() {
        return recisao;
    }

    public void setRecisao(Recisao recisao) {
        this.recisao = recisao;
    }
}
