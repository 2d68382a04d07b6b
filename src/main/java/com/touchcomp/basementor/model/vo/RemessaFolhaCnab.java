/*
 * Maps the table REMESSA_FOLHA_CNAB to a JPA entity for one payroll batch. It ties a
 * LayoutFolhaPagamento and an Empresa to a payment date and a sequential number, and owns the
 * ItemRemessaFolhaCnab rows. Those rows are saved, merged and deleted with the batch. Each row
 * carries the foreign key back to it.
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
@Table(name = "REMESSA_FOLHA_CNAB")
public class RemessaFolhaCnab {

    private Long identificador;
    private LayoutFolhaPagamento layoutFolhaPagamento;
    private Empresa empresa;
    private Date dataPagamento;
    private Long numeroSequencial;
    /**
     * Starts empty, so a new batch never returns a null item list.
     */
    private List<ItemRemessaFolhaCnab> itensRemessaFolhaCnab = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_REMESSA_FOLHA_CNAB")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_LAYOUT_FOLHA_PAGAMENTO")
    public LayoutFolhaPagamento getLayoutFolhaPagamento() {
        return layoutFolhaPagamento;
    }

    public void setLayoutFolhaPagamento(LayoutFolhaPagamento layoutFolhaPagamento) {
        this.layoutFolhaPagamento = layoutFolhaPagamento;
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
     * Only the day of payment is stored.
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
     * This value is only stored; this class neither generates nor checks it.
     */
    @Column(name = "NUMERO_SEQUENCIAL")
    public Long getNumeroSequencial() {
        return numeroSequencial;
    }

    public void setNumeroSequencial(Long numeroSequencial) {
        this.numeroSequencial = numeroSequencial;
    }

    /**
     * Because of CascadeType.ALL and orphanRemoval, taking an item out of this list deletes it on
     * flush, and deleting the batch deletes all its items. The link is written from
     * ItemRemessaFolhaCnab.remessaFolhaCnab, which must point to this batch.
     */
    @OneToMany(mappedBy = "remessaFolhaCnab", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemRemessaFolhaCnab> getItensRemessaFolhaCnab() {
        return itensRemessaFolhaCnab;
    }

    public void setItensRemessaFolhaCnab(List<ItemRemessaFolhaCnab> itensRemessaFolhaCnab) {
        this.itensRemessaFolhaCnab = itensRemessaFolhaCnab;
    }
}
