/*
 * Maps PARAM_COD_AUX_PRODUTO rows, each pairing a SubEspecie with an Especie through lazy
 * many-to-one links; the getter annotations give property access.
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
@Table(name = "PARAM_COD_AUX_PRODUTO")
public class ParamCodAuxProduto {

    private Long identificador;
    private SubEspecie subEspecie;
    private Especie especie;

    @Id
    @GeneratedValue
    @Column(name = "ID_PARAM_COD_AUX_PRODUTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Neither link cascades, so both referenced rows must already be persistent. The two columns
     * are set separately, and this class doesn't check that the SubEspecie and Especie belong
     * together.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SUB_ESPECIE")
    public SubEspecie getSubEspecie() {
        return subEspecie;
    }

    public void setSubEspecie(SubEspecie subEspecie) {
        this.subEspecie = subEspecie;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESPECIE")
    public Especie getEspecie() {
        return especie;
    }

    public void setEspecie(Especie especie) {
        this.especie = especie;
    }
}
