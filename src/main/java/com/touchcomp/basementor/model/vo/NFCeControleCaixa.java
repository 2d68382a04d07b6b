/*
 * Maps each NFCE_CONTROLE_CAIXA row to an entity holding an opening timestamp, a lazy NFCeCaixa
 * reference and two MovimentoBancario references in separate columns, both cascaded. NFCe and
 * NFCeMovimentoCaixa each point at this entity, which keeps no collection back to either.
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
@Table(name = "NFCE_CONTROLE_CAIXA")
public class NFCeControleCaixa {

    private Long identificador;
    private Date dataAbertura;
    private NFCeCaixa nfceCaixa;
    private MovimentoBancario movimentoBancario;
    private MovimentoBancario movimentoBancarioDiferenca;

    @Id
    @GeneratedValue
    @Column(name = "ID_NFCE_CONTROLE_CAIXA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * TIMESTAMP keeps the time of day, unlike the DATE columns elsewhere in this package.
     */
    @Column(name = "DATA_ABERTURA")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataAbertura() {
        return dataAbertura;
    }

    public void setDataAbertura(Date dataAbertura) {
        this.dataAbertura = dataAbertura;
    }

    /**
     * No cascade: the NFCeCaixa must already be managed when this row is saved.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NFCE_CAIXA")
    public NFCeCaixa getNfceCaixa() {
        return nfceCaixa;
    }

    public void setNfceCaixa(NFCeCaixa nfceCaixa) {
        this.nfceCaixa = nfceCaixa;
    }

    /**
     * CascadeType.ALL: persisting this row persists a new MovimentoBancario set here, and deleting
     * this row deletes that MovimentoBancario along with its own cascaded lists and LoteContabil.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_MOVIMENTO_BANCARIO")
    public MovimentoBancario getMovimentoBancario() {
        return movimentoBancario;
    }

    public void setMovimentoBancario(MovimentoBancario movimentoBancario) {
        this.movimentoBancario = movimentoBancario;
    }

    /**
     * Same cascade as movimentoBancario but stored in ID_MOVIMENTO_BANCARIO_DIF; the two fields
     * may hold different instances.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_MOVIMENTO_BANCARIO_DIF")
    public MovimentoBancario getMovimentoBancarioDiferenca() {
        return movimentoBancarioDiferenca;
    }

    public void setMovimentoBancarioDiferenca(MovimentoBancario movimentoBancarioDiferenca) {
        this.movimentoBancarioDiferenca = movimentoBancarioDiferenca;
    }
}
