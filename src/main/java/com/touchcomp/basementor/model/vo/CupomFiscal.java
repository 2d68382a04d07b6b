/*
 * Maps a fiscal receipt row of CUPOM_FISCAL through JPA property access: every mapping annotation
 * sits on a getter, so the provider reads and writes state through these getters and setters. The
 * receipt links to a ReducaoZ, a Pessoa, a PreVendaCupomFiscal and a ModeloDocFiscal by foreign
 * keys held in this table. The Cupom, the item lines and the Titulo rows each hold the key back to
 * this receipt instead. Saving or deleting a receipt cascades to that Cupom, its items and its
 * titles.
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
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name = "CUPOM_FISCAL")
public class CupomFiscal {

    private Long identificador;
    private Double valorTotal;
    private Short cancelado;
    private ReducaoZ reducaoZ;
    private Cupom cupom;
    /**
     * Both lists start empty rather than null, so items can be added to a new receipt before it is
     * saved. Each ItemCupomFiscal must also point back through its cupomFiscal property, because
     * that side owns the join column.
     */
    private List<ItemCupomFiscal> itemCupomFiscal = new ArrayList<>();
    private List<Titulo> titulos = new ArrayList<>();
    private Pessoa pessoa;
    private Long nrPreVenda;
    private PreVendaCupomFiscal preVendaCupomFiscal;
    private ModeloDocFiscal modeloDocFiscal;

    @Id
    @GeneratedValue
    @Column(name = "ID_CUPOM_FISCAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }



    @Column(name = "VALOR_TOTAL")
    public Double getValorTotal() {
        return valorTotal;
    }

    public void setValorTotal(Double valorTotal) {
        this.valorTotal = valorTotal;
    }

    @Column(name = "CANCELADO")
    public Short getCancelado() {
        return cancelado;
    }

    public void setCancelado(Short cancelado) {
        this.cancelado = cancelado;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_REDUCAO_Z")
    public ReducaoZ getReducaoZ() {
        return reducaoZ;
    }

    public void setReducaoZ(ReducaoZ reducaoZ) {
        this.reducaoZ = reducaoZ;
    }

    /**
     * No fetch type is given, so the JPA default for one-to-one applies and the Cupom is loaded
     * eagerly with the receipt. The foreign key lives on the Cupom side.
     */
    @OneToOne(mappedBy = "cupomFiscal", cascade = CascadeType.ALL)
    public Cupom getCupom() {
        return cupom;
    }

    public void setCupom(Cupom cupom) {
        this.cupom = cupom;
    }

    @OneToMany(mappedBy = "cupomFiscal", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemCupomFiscal> getItemCupomFiscal() {
        return itemCupomFiscal;
    }

    public void setItemCupomFiscal(List<ItemCupomFiscal> itemCupomFiscal) {
        this.itemCupomFiscal = itemCupomFiscal;
    }

    /**
     * With orphanRemoval, a Titulo taken out of this list is deleted at flush, not just unlinked.
     */
    @OneToMany(mappedBy = "cupomFiscal", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<Titulo> getTitulos() {
        return titulos;
    }

    public void setTitulos(List<Titulo> titulos) {
        this.titulos = titulos;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA")
    public Pessoa getPessoa() {
        return pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    @Column(name = "NR_PRE_VENDA")
    public Long getNrPreVenda() {
        return nrPreVenda;
    }

    public void setNrPreVenda(Long nrPreVenda) {
        this.nrPreVenda = nrPreVenda;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PRE_VENDA_CUPOM_FISCAL")
    public PreVendaCupomFiscal getPreVendaCupomFiscal() {
        return preVendaCupomFiscal;
    }

    public void setPreVendaCupomFiscal(PreVendaCupomFiscal preVendaCupomFiscal) {
        this.preVendaCupomFiscal = preVendaCupomFiscal;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MODELO_DOC_FISCAL")
    public ModeloDocFiscal getModeloDocFiscal() {
        return modeloDocFiscal;
    }

    public void setModeloDocFiscal(ModeloDocFiscal modeloDocFiscal) {
        this.modeloDocFiscal = modeloDocFiscal;
    }
}
