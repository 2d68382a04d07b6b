/*
 * Maps a CALCULO_COMPLEMENTO_SALARIO row with a payment date, a TipoCalculo, a
 * CadastroConvencaoColetiva, a PERC_AUMENTO value and the ItemComplementoSalarioEvento rows that
 * belong to it. The item list is the inverse side of
 * ItemComplementoSalarioEvento.complementoSalario, so those rows hold the foreign key. Through
 * cascade ALL and orphanRemoval they share this object's life cycle.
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
@Table(name = "CALCULO_COMPLEMENTO_SALARIO")
public class CalculoComplementoSalario {

    private Long identificador;
    private Date dataPagamento;
    private TipoCalculo tipoCalculoFolha;
    /**
     * ID_CONVENCAO is independent of CadastroConvencaoColetiva.complementoSalario. Each side
     * writes its own column, so keeping the two consistent is left to the caller.
     */
    private CadastroConvencaoColetiva convencao;
    /**
     * The value is stored as a raw Double, and this mapping sets no scale or range for it.
     */
    private Double percAumento;
    /**
     * The list starts empty, so items can be added to a new calculation. The setter swaps the
     * whole collection object rather than copying into it.
     */
    private List<ItemComplementoSalarioEvento> itensEvento = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_CALCULO_COMPLEMENTO_SALARIO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "DATA_PAGAMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataPagamento() {
        return dataPagamento;
    }

    public void setDataPagamento(Date dataPagamento) {
        this.dataPagamento = dataPagamento;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_CALCULO")
    public TipoCalculo getTipoCalculoFolha() {
        return tipoCalculoFolha;
    }

    public void setTipoCalculoFolha(TipoCalculo tipoCalculoFolha) {
        this.tipoCalculoFolha = tipoCalculoFolha;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONVENCAO")
    public CadastroConvencaoColetiva getConvencao() {
        return convencao;
    }

    public void setConvencao(CadastroConvencaoColetiva convencao) {
        this.convencao = convencao;
    }

    @Column(name = "PERC_AUMENTO")
    public Double getPercAumento() {
        return percAumento;
    }

    public void setPercAumento(Double percAumento) {
        this.percAumento = percAumento;
    }

    @OneToMany(mappedBy = "complementoSalario", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemComplementoSalarioEvento> getItensEvento() {
        return itensEvento;
    }

    public void setItensEvento(List<ItemComplementoSalarioEvento> itensEvento) {
        this.itensEvento = itensEvento;
    }
}
