/*
 * Maps PRODUTO_PREV_MANUTENCAO rows, each linking one ProcedimentoPrevManutencao to one
 * ItemConsumoAtivo under its own generated key. Both links are lazy many-to-one joins, and the key
 * and the two foreign keys are the only mapped columns.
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
@Table(name = "PRODUTO_PREV_MANUTENCAO")
public class ProdutoPrevManutencao {

    private Long identificador;
    private ProcedimentoPrevManutencao procedimento;
    private ItemConsumoAtivo itemConsumoAtivo;

    @Id
    @GeneratedValue
    @Column(name = "ID_PRODUTO_PREV_MANUTENCAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The property is named procedimento while its column is ID_PROCEDIMENTO_PREV_MANUTENCAO, so
     * JPQL queries must use procedimento and native SQL the column name.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PROCEDIMENTO_PREV_MANUTENCAO")
    public ProcedimentoPrevManutencao getProcedimento() {
        return procedimento;
    }

    public void setProcedimento(ProcedimentoPrevManutencao procedimento) {
        this.procedimento = procedimento;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_CONSUMO_ATIVO")
    public ItemConsumoAtivo getItemConsumoAtivo() {
        return itemConsumoAtivo;
    }

    public void setItemConsumoAtivo(ItemConsumoAtivo itemConsumoAtivo) {
        this.itemConsumoAtivo = itemConsumoAtivo;
    }
}
