/*
 * Maps CONSUMO_ATIVO: one movement for an Equipamento, with an origin document number, a hodometro
 * reading and the day it happened. Its ItemConsumoAtivo rows are owned and are saved, merged and
 * deleted with it. The foreign key for each item is held by the consumoAtivo property on that
 * item.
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
@Table(name = "CONSUMO_ATIVO")
public class ConsumoAtivo {

    private Long identificador;
    private Long nrDocOrigem;
    /**
     * A Double keeps fractional readings, but decimal values may not be stored exactly. A null
     * value is stored as a null column.
     */
    private Double hodometro;
    private Equipamento equipamento;
    private Date dataMovimentacao;
    private List<ItemConsumoAtivo> itemConsumoAtivo = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_CONSUMO_ATIVO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "NR_DOC_ORIGEM")
    public Long getNrDocOrigem() {
        return nrDocOrigem;
    }

    public void setNrDocOrigem(Long nrDocOrigem) {
        this.nrDocOrigem = nrDocOrigem;
    }

    @Column(name = "HODOMETRO")
    public Double getHodometro() {
        return hodometro;
    }

    public void setHodometro(Double hodometro) {
        this.hodometro = hodometro;
    }

    /**
     * There is no cascade, so the Equipamento must already be persisted, and only its key is
     * written to ID_EQUIPAMENTO.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EQUIPAMENTO")
    public Equipamento getEquipamento() {
        return equipamento;
    }

    public void setEquipamento(Equipamento equipamento) {
        this.equipamento = equipamento;
    }

    /**
     * DATE keeps only the day. For example, a value carrying 14:30 is read back with its time part
     * reset.
     */
    @Column(name = "DATA_MOVIMENTACAO")
    @Temporal(TemporalType.DATE)
    public Date getDataMovimentacao() {
        return dataMovimentacao;
    }

    public void setDataMovimentacao(Date dataMovimentacao) {
        this.dataMovimentacao = dataMovimentacao;
    }

    /**
     * Taking an item out of this list deletes its row on flush. An item is linked only when its
     * consumoAtivo is set to this object.
     */
    @OneToMany(mappedBy = "consumoAtivo", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemConsumoAtivo> getItemConsumoAtivo() {
        return itemConsumoAtivo;
    }

    public void setItemConsumoAtivo(List<ItemConsumoAtivo> itemConsumoAtivo) {
        this.itemConsumoAtivo = itemConsumoAtivo;
    }
}
