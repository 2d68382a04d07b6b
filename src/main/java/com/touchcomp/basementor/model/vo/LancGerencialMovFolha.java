/*
 * Maps a row of LANC_GERENCIAL_MOV_FOLHA that holds one reference to a LancamentoCtbGerencial in
 * ID_LANCAMENTO_CTB_GERENCIAL.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LANC_GERENCIAL_MOV_FOLHA")
public class LancGerencialMovFolha {

    private Long identificador;
    private LancamentoCtbGerencial lancamentoGerencial;

    @Id
    @GeneratedValue
    @Column(name = "ID_LANC_GERENCIAL_MOV_FOLHA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Persist, merge, refresh, detach and remove all cascade to the referenced entry. A transient
     * LancamentoCtbGerencial set here is inserted with this row, and deleting this row deletes it.
     * The lazy fetch may return a proxy until first access.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_LANCAMENTO_CTB_GERENCIAL")
    public LancamentoCtbGerencial getLancamentoGerencial() {
        return lancamentoGerencial;
    }

    public void setLancamentoGerencial(LancamentoCtbGerencial lancamentoGerencial) {
        this.lancamentoGerencial = lancamentoGerencial;
    }
}
