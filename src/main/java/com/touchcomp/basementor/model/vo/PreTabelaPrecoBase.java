/*
 * Maps PRE_TABELA_PRECO_BASE, a header that owns a list of PreTabelaPrecoBaseProduto rows. It can
 * be linked to a TabelaPrecoBase, along with the time of that link. Persisting, merging or
 * removing the header cascades to its product rows.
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
@Table(name = "PRE_TABELA_PRECO_BASE")
public class PreTabelaPrecoBase {

    private Long identificador;
    /**
     * Starts as an empty list, so callers can add rows to a new instance without a null check.
     */
    private List<PreTabelaPrecoBaseProduto> produtos = new ArrayList<>();
    private TabelaPrecoBase tabelaVinculada;
    private Date dataVinculacao;

    @Id
    @GeneratedValue
    @Column(name = "ID_PRE_TABELA_PRECO_BASE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The child's preTabelaPrecoBase field owns the foreign key. A row added here is linked in the
     * database only if its setPreTabelaPrecoBase also points to this header. Removing a row from
     * the list deletes it, because orphanRemoval is set.
     */
    @OneToMany(mappedBy = "preTabelaPrecoBase", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<PreTabelaPrecoBaseProduto> getProdutos() {
        return produtos;
    }

    public void setProdutos(List<PreTabelaPrecoBaseProduto> produtos) {
        this.produtos = produtos;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TABELA_VINCULADA")
    public TabelaPrecoBase getTabelaVinculada() {
        return tabelaVinculada;
    }

    public void setTabelaVinculada(TabelaPrecoBase tabelaVinculada) {
        this.tabelaVinculada = tabelaVinculada;
    }

    /**
     * TIMESTAMP keeps both the date and the time of day, unlike the date-only columns in the other
     * entities.
     */
    @Column(name = "DATA_VINCULACAO")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataVinculacao() {
        return dataVinculacao;
    }

    public void setDataVinculacao(Date dataVinculacao) {
        this.dataVinculacao = dataVinculacao;
    }
}
