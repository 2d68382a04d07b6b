/*
 * JPA entity for one row in PARAMETRIZACAO_CTB_COM_PROD_SUB that links a SubEspecie to its parent
 * ParametrizacaoCtbComProd. The parent's list holds these rows and cascades persist and removal to
 * them.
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
@Table(name = "PARAMETRIZACAO_CTB_COM_PROD_SUB")
public class ParametrizacaoCtbComProdSub {

    private Long identificador;
    private SubEspecie subespecie;
    private ParametrizacaoCtbComProd parametrizacaoCtbComProd;

    @Id
    @GeneratedValue
    @Column(name = "ID_PARAMETRIZA_CTB_COM_PROD_SUB")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SUB_ESPECIE")
    public SubEspecie getSubespecie() {
        return subespecie;
    }

    public void setSubespecie(SubEspecie subespecie) {
        this.subespecie = subespecie;
    }

    /**
     * Owning side of the parent's list, so ID_PARAMETRIZACAO_CTB_COM_PROD is written from this
     * field. A row left with it null is stored unattached, even if it sits in the parent's list.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PARAMETRIZACAO_CTB_COM_PROD")
    public ParametrizacaoCtbComProd getParametrizacaoCtbComProd() {
        return parametrizacaoCtbComProd;
    }

    public void setParametrizacaoCtbComProd(ParametrizacaoCtbComProd parametrizacaoCtbComProd) {
        this.parametrizacaoCtbComProd = parametrizacaoCtbComProd;
    }
}
