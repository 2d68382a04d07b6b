/*
 * Maps a CANC_ANTEC_TITULOS row that records a cancellation date for an Empresa and a
 * PlanoContaGerencial, together with the Titulo rows whose cancAntecTitulosOrigem points to it.
 * The Empresa and the plan are lazy foreign keys with no cascade. The Titulo list is the inverse
 * side, so the foreign key is stored on each Titulo.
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
@Table(name = "CANC_ANTEC_TITULOS")
public class CancAntecTitulos {

    private Long identificador;
    private Empresa empresa;
    private PlanoContaGerencial planoContaGer;
    /**
     * Only the calendar day is stored, so any time of day is lost on save.
     */
    private Date dataCancelamento;
    /**
     * The list starts empty, so titles can be added before the first save.
     */
    private List<Titulo> titulos = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_CANC_ANTEC_TITULOS")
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

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_GER")
    public PlanoContaGerencial getPlanoContaGer() {
        return planoContaGer;
    }

    public void setPlanoContaGer(PlanoContaGerencial planoContaGer) {
        this.planoContaGer = planoContaGer;
    }

    @Column(name = "DATA_CANCELAMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataCancelamento() {
        return dataCancelamento;
    }

    public void setDataCancelamento(Date dataCancelamento) {
        this.dataCancelamento = dataCancelamento;
    }

    /**
     * Cascade ALL and orphanRemoval tie these Titulo rows to this record. Saving the record saves
     * them, deleting it deletes them, and removing one from the list deletes that Titulo row.
     */
    @OneToMany(mappedBy = "cancAntecTitulosOrigem", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<Titulo> getTitulos() {
        return titulos;
    }

    public void setTitulos(List<Titulo> titulos) {
        this.titulos = titulos;
    }
}
