/*
 * JPA entity for one link row in PARAM_CTB_MOD_FISCAL_NAT_OPERAC that pairs a NaturezaOperacao
 * with a ParametrizacaoCtbModFiscal, both lazy foreign keys beside a generated key. The parent
 * lists these rows in its naturezaOperacao collection.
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
@Table(name = "PARAM_CTB_MOD_FISCAL_NAT_OPERAC")
public class ParamCtbModFiscalNatOperacao {

    private Long identificador;
    private NaturezaOperacao naturezaOperacao;
    private ParametrizacaoCtbModFiscal parametrizacaoCtbModFiscal;

    @Id
    @GeneratedValue
    @Column(name = "ID_PARA_CTB_MOD_FISCA_NAT_OPERA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NATUREZA_OPERACAO")
    public NaturezaOperacao getNaturezaOperacao() {
        return naturezaOperacao;
    }

    public void setNaturezaOperacao(NaturezaOperacao naturezaOperacao) {
        this.naturezaOperacao = naturezaOperacao;
    }

    /**
     * Owning side of the parent's naturezaOperacao list, so the foreign key is written from this
     * field. A row added only to that list is saved without its parent link, and cascade and
     * orphan removal on the parent decide when the row is stored or deleted.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PARAMETRIZACA_CTB_MOD_FISCAL")
    public ParametrizacaoCtbModFiscal getParametrizacaoCtbModFiscal() {
        return parametrizacaoCtbModFiscal;
    }

    public void setParametrizacaoCtbModFiscal(ParametrizacaoCtbModFiscal parametrizacaoCtbModFiscal) {
        this.parametrizacaoCtbModFiscal = parametrizacaoCtbModFiscal;
    }
}
