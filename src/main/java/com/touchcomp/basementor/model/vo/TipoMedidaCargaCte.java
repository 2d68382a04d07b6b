/*
 * Maps TIPO_MEDIDA_CARGA_CTE as a JPA entity holding a generated key and a lazy many-to-one link
 * to UnidadeMedidaCte through ID_UNIDADE_MEDIDA_CTE.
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
@Table(name = "TIPO_MEDIDA_CARGA_CTE")
public class TipoMedidaCargaCte {

    private Long identificador;
    private UnidadeMedidaCte unidadeMedidaCte;

    @Id
    @GeneratedValue
    @Column(name = "ID_TIPO_MEDIDA_CARGA_CTE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * With lazy fetch, the linked UnidadeMedidaCte may be a proxy that loads on first access,
     * which needs an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_UNIDADE_MEDIDA_CTE")
    public UnidadeMedidaCte getUnidadeMedidaCte() {
        return unidadeMedidaCte;
    }

    /**
     * Replacing the reference updates ID_UNIDADE_MEDIDA_CTE on flush.
     */
    public void setUnidadeMedidaCte(UnidadeMedidaCte unidadeMedidaCte) {
        this.unidadeMedidaCte = unidadeMedidaCte;
    }
}
