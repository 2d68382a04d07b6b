/*
 * Maps a FECHAMENTO_BENEFICIO_VA header for one company and period, and owns its list of
 * ItemFechamentoBeneficioVA rows. Saving or deleting the header cascades to every item, and an
 * item removed from the list is deleted.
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
@Table(name = "FECHAMENTO_BENEFICIO_VA")
public class FechamentoBeneficioVA {

    private Long identificador;
    private Empresa empresa;
    private Date periodo;
    private List<ItemFechamentoBeneficioVA> itens = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_FECHAMENTO_BENEFICIO_VA")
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
     * Only the calendar date is stored; any time part is lost on save.
     */
    @Column(name = "PERIODO")
    @Temporal(TemporalType.DATE)
    public Date getPeriodo() {
        return periodo;
    }

    public void setPeriodo(Date periodo) {
        this.periodo = periodo;
    }

    /**
     * The item table holds the foreign key, so each item's fechamentoBeneficioVA must point at
     * this header for the link to be written; the list starts empty, so a new header can be filled
     * without a null check.
     */
    @OneToMany(mappedBy = "fechamentoBeneficioVA", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemFechamentoBeneficioVA> getItens() {
        return itens;
    }

    public void setItens(List<ItemFechamentoBeneficioVA> itens) {
        this.itens = itens;
    }
}
