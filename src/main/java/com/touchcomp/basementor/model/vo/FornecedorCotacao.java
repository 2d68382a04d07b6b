/*
 * Maps FORNECEDOR_COTACAO, which ties a lazily loaded UnidadeFatFornecedor to a list of
 * ItemFornecedorCotacao children. The list is the inverse side, mapped by each child's
 * fornecedorCotacao property, so a child must reference this object for its foreign key to be
 * written. Persist, merge and remove cascade to the children, and a child removed from the list is
 * deleted at flush.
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
import javax.persistence.Table;

@Entity
@Table(name = "FORNECEDOR_COTACAO")
public class FornecedorCotacao {

    private Long identificador;
    /**
     * Starts empty, so a new quotation can receive items without a null check.
     */
    private List<ItemFornecedorCotacao> itemFornecedorCotacao = new ArrayList<>();
    private UnidadeFatFornecedor unidadeFatFornecedor;

    @Id
    @GeneratedValue
    @Column(name = "ID_FORNECEDOR_COTACAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @OneToMany(mappedBy = "fornecedorCotacao", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemFornecedorCotacao> getItemFornecedorCotacao() {
        return itemFornecedorCotacao;
    }

    public void setItemFornecedorCotacao(List<ItemFornecedorCotacao> itemFornecedorCotacao) {
        this.itemFornecedorCotacao = itemFornecedorCotacao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_UNIDADE_FAT_FORNECEDOR")
    public UnidadeFatFornecedor getUnidadeFatFornecedor() {
        return unidadeFatFornecedor;
    }

    public void setUnidadeFatFornecedor(UnidadeFatFornecedor unidadeFatFornecedor) {
        this.unidadeFatFornecedor = unidadeFatFornecedor;
    }
}
