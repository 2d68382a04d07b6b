/*
 * Maps one row of PARAMETRIZACAO_CTB_SUB_ESPECIE that links a SubEspecie to a
 * ParametrizacaoCtbRequisicao, whose list of these rows cascades all operations and removes
 * orphans. It joins on the same ID_PARAMETRIZACA_CTB_REQUISICAO column as
 * ParametrizacaoCtbProduto.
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
@Table(name = "PARAMETRIZACAO_CTB_SUB_ESPECIE")
public class ParametrizacaoCtbSubEspecie {

    private Long identificador;
    private SubEspecie subEspecie;
    private ParametrizacaoCtbRequisicao parametrizacaoCtbRequisicao;

    @Id
    @GeneratedValue
    @Column(name = "ID_PARAMETRIZAC_CTB_SUB_ESPECIE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazy, so a proxy stands in until first access, and that access needs an open persistence
     * context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SUB_ESPECIE")
    public SubEspecie getSubEspecie() {
        return subEspecie;
    }

    public void setSubEspecie(SubEspecie subEspecie) {
        this.subEspecie = subEspecie;
    }

    /**
     * Owning side of the parent's list: the foreign key comes from this field, so it must point at
     * the parent for the row to be linked.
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
