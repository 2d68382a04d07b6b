/*
 * Maps one row of PARAMETRIZACAO_CTB_PRODUTO that ties a Produto to a ParametrizacaoCtbRequisicao.
 * The parent keeps a list of these rows and cascades saves and deletes to them. The mapping
 * annotations sit on the getters, so JPA reads and writes state through these accessors.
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
@Table(name = "PARAMETRIZACAO_CTB_PRODUTO")
public class ParametrizacaoCtbProduto {

    private Long identificador;
    private Produto produto;
    private ParametrizacaoCtbRequisicao parametrizacaoCtbRequisicao;

    @Id
    @GeneratedValue
    @Column(name = "ID_PARAMETRIZACAO_CTB_PRODUTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PRODUTO")
    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    /**
     * This side owns ID_PARAMETRIZACA_CTB_REQUISICAO, so the key is written from this reference
     * and not from the parent's list.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PARAMETRIZACA_CTB_REQUISICAO")
    public ParametrizacaoCtbRequisicao getParametrizacaoCtbRequisicao() {
        return parametrizacaoCtbRequisicao;
    }

    public void setParametrizacaoCtbRequisicao(ParametrizacaoCtbRequisicao parametrizacaoCtbRequisicao) {
        this.parametrizacaoCtbRequisicao = parametrizacaoCtbRequisicao;
    }
}
