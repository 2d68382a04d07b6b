/*
 * Maps table BEM_TIPO_DEPRECIACAO, a join entity that pairs one Bem with one TipoDepreciacao
 * through two lazy many-to-one foreign keys. It has its own generated key, and this mapping
 * declares no uniqueness on the pair.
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
@Table(name = "BEM_TIPO_DEPRECIACAO")
public class BemTipoDepreciacao {

    private Long identificador;
    private TipoDepreciacao tipoDepreciacao;
    private Bem bem;

    @Id
    @GeneratedValue
    @Column(name = "ID_BEM_TIPO_DEPRECIACAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_DEPRECIACAO")
    public TipoDepreciacao getTipoDepreciacao() {
        return tipoDepreciacao;
    }

    public void setTipoDepreciacao(TipoDepreciacao tipoDepreciacao) {
        this.tipoDepreciacao = tipoDepreciacao;
    }

    /**
     * This side owns ID_BEM. Bem maps no collection back to this class, so these rows are reached
     * by querying this entity rather than by navigating from a Bem.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_BEM")
    public Bem getBem() {
        return bem;
    }

    public void setBem(Bem bem) {
        this.bem = bem;
    }
}
