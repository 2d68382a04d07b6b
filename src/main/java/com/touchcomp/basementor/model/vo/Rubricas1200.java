/*
 * JPA entity that holds a TipoCalculoEvento with a valor and an optional referencia, linked lazily
 * to a RecisaoComplementarPeriodo, a MovimentoFolha or a FolhaComplementarPeriodo. Each
 * convenience constructor sets the event, the value and one of these three parents, leaving the
 * other two null. Only the MovimentoFolha constructor sets referencia. The annotations on the
 * getters give property access.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "RUBRICAS1200")
public class Rubricas1200 {

    private Long identificador;
    private RecisaoComplementarPeriodo recisaoComplementarPeriodo;
    private TipoCalculoEvento tipoCalculoEvento;
    private Double valor;
    private MovimentoFolha movimentoFolha;
    private FolhaComplementarPeriodo folhaComplementarPeriodo;
    private Double referencia;

    /**
     * The JPA provider uses this no-argument constructor to build the rows it loads; it leaves
     * every field null.
     */
    public Rubricas1200() {
    }

    /**
     * Fills the event, its value and the RecisaoComplementarPeriodo parent; referencia,
     * movimentoFolha and folhaComplementarPeriodo stay null.
     */
    public Rubricas1200(TipoCalculoEvento tipoCalculoEvento, Double valor, RecisaoComplementarPeriodo recisaoComplementarPeriodo) {
        this.tipoCalculoEvento = tipoCalculoEvento;
        this.valor = valor;
        this.recisaoComplementarPeriodo = recisaoComplementarPeriodo;
    }

    /**
     * In this constructor referencia comes before valor, while in the other constructors the
     * single Double is valor. Swapping the two still compiles, since both are Double: passing
     * (evento, 150.0, 30.0, mov) gives referencia 150.0 and valor 30.0.
     */
    public Rubricas1200(TipoCalculoEvento tipoCalculoEvento, Double referencia, Double valor, MovimentoFolha movimentoFolha) {
        this.tipoCalculoEvento = tipoCalculoEvento;
        this.referencia = referencia;
        this.valor = valor;
        this.movimentoFolha = movimentoFolha;
    }

    /**
     * Has the same shape as the RecisaoComplementarPeriodo constructor but fills
     * folhaComplementarPeriodo instead, leaving referencia null.
     */
    public Rubricas1200(TipoCalculoEvento tipoCalculoEvento, Double valor, FolhaComplementarPeriodo folhaComplementarPeriodo) {
        this.tipoCalculoEvento = tipoCalculoEvento;
        this.valor = valor;
        this.folhaComplementarPeriodo = folhaComplementarPeriodo;
    }

    @Id
    @GeneratedValue
    @Column(name = "ID_RUBRICAS1200")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_RECISAO_COMPLEMENTAR_PERIODO")
    public RecisaoComplementarPeriodo getRecisaoComplementarPeriodo() {
        return recisaoComplementarPeriodo;
    }

    public void setRecisaoComplementarPeriodo(RecisaoComplementarPeriodo recisaoComplementarPeriodo) {
        this.recisaoComplementarPeriodo = recisaoComplementarPeriodo;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_CALCULO_EVENTO")
    public TipoCalculoEvento getTipoCalculoEvento() {
        return tipoCalculoEvento;
    }

    public void setTipoCalculoEvento(TipoCalculoEvento tipoCalculoEvento) {
        this.tipoCalculoEvento = tipoCalculoEvento;
    }

    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MOVIMENTO_FOLHA")
    public MovimentoFolha getMovimentoFolha() {
        return movimentoFolha;
    }

    public void setMovimentoFolha(MovimentoFolha movimentoFolha) {
        this.movimentoFolha = movimentoFolha;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_FOLHA_COMPLEMENTAR_PERIODO")
    public FolhaComplementarPeriodo getFolhaComplementarPeriodo() {
        return folhaComplementarPeriodo;
    }

    public void setFolhaComplementarPeriodo(FolhaComplementarPeriodo folhaComplementarPeriodo) {
        this.folhaComplementarPeriodo = folhaComplementarPeriodo;
    }

    /**
     * Null unless set through the MovimentoFolha constructor or through this setter.
     */
    @Column(name = "REFERENCIA")
    public Double getReferencia() {
        return referencia;
    }

    public void setReferencia(Double referencia) {
        this.referencia = referencia;
    }
}
