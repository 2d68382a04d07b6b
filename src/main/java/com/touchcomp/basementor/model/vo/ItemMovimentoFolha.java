/*
 * Maps one row of ITEM_MOVIMENTO_FOLHA to a JPA entity. The row holds a value, two reference
 * numbers and three Short flags, plus lazy links to an EventoColaborador, the owning
 * MovimentoFolha, an ItemMovDec and an ItemFeriasFolha. Because @Id sits on a getter, the provider
 * reads and writes state through the getters and setters, so mapping annotations belong on
 * getters. ItemIntegracaoPontoFolha children point here through their itemFolha property and are
 * saved and deleted together with this item.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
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

@Entity
@Table(name = "ITEM_MOVIMENTO_FOLHA")
public class ItemMovimentoFolha {

    private Long identificador;
    /**
     * These boxed Double columns may be null; on a new item, getValor() + 1.0 throws
     * NullPointerException when it unboxes.
     */
    private Double valor;
    private EventoColaborador eventoColaborador;
    private MovimentoFolha movimentoFolha;
    private Double referencia;
    private Double referenciaHora;
    /**
     * The Short flags hold whatever codes callers write; this class checks none of them.
     */
    private Short informarReferencia;
    private Short informarValor;
    private Short geraFeriDecRec;
    private ItemMovDec itemMovDec;
    private ItemFeriasFolha itemFeriasFolha;
    /**
     * Starts as an empty list, so children can be added to a new item without a null check.
     */
    private List<ItemIntegracaoPontoFolha> itensPontoFolha = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_MOVIMENTO_FOLHA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    /**
     * Only MERGE cascades here, so merging this item also merges the EventoColaborador. Persist
     * and remove do not reach it, so a new EventoColaborador must be persisted on its own first.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.MERGE)
    @JoinColumn(name = "ID_EVENTO_COLABORADOR")
    public EventoColaborador getEventoColaborador() {
        return eventoColaborador;
    }

    public void setEventoColaborador(EventoColaborador eventoColaborador) {
        this.eventoColaborador = eventoColaborador;
    }

    /**
     * This is a lazy link, so the provider may hand back an uninitialised proxy whose fields
     * cannot be loaded once the persistence context is closed.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MOVIMENTO_FOLHA")
    public MovimentoFolha getMovimentoFolha() {
        return movimentoFolha;
    }

    public void setMovimentoFolha(MovimentoFolha movimentoFolha) {
        this.movimentoFolha = movimentoFolha;
    }

    @Column(name = "REFERENCIA")
    public Double getReferencia() {
        return referencia;
    }

    public void setReferencia(Double referencia) {
        this.referencia = referencia;
    }

    @Column(name = "REFERENCIA_HORA")
    public Double getReferenciaHora() {
        return referenciaHora;
    }

    public void setReferenciaHora(Double referenciaHora) {
        this.referenciaHora = referenciaHora;
    }

    @Column(name = "INFORMAR_REFERENCIA")
    public Short getInformarReferencia() {
        return informarReferencia;
    }

    public void setInformarReferencia(Short informarReferencia) {
        this.informarReferencia = informarReferencia;
    }

    @Column(name = "INFORMAR_VALOR")
    public Short getInformarValor() {
        return informarValor;
    }

    public void setInformarValor(Short informarValor) {
        this.informarValor = informarValor;
    }

    @Column(name = "GERA_FERI_DEC_REC")
    public Short getGeraFeriDecRec() {
        return geraFeriDecRec;
    }

    public void setGeraFeriDecRec(Short geraFeriDecRec) {
        this.geraFeriDecRec = geraFeriDecRec;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_MOV_DEC")
    public ItemMovDec getItemMovDec() {
        return itemMovDec;
    }

    public void setItemMovDec(ItemMovDec itemMovDec) {
        this.itemMovDec = itemMovDec;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_FERIAS_FOLHA")
    public ItemFeriasFolha getItemFeriasFolha() {
        return itemFeriasFolha;
    }

    public void setItemFeriasFolha(ItemFeriasFolha itemFeriasFolha) {
        this.itemFeriasFolha = itemFeriasFolha;
    }

    /**
     * The child's itemFolha property owns the foreign key, so a child added here must also have
     * itemFolha set, or no link is stored. Cascade ALL saves and deletes children with this item,
     * and orphan removal deletes a child taken out of the list.
     */
    @OneToMany(mappedBy = "itemFolha", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemIntegracaoPontoFolha> getItensPontoFolha() {
        return itensPontoFolha;
    }

    public void setItensPontoFolha(List<ItemIntegracaoPontoFolha> itensPontoFolha) {
        this.itensPontoFolha = itensPontoFolha;
    }
}
