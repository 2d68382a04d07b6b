/*
 * Maps a service group row with a generated Long key and two nullable Double rates, federal and
 * municipal, stored as given with no range check or rounding applied.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "GRUPO_SERVICO_RPS")
public class GrupoServicoRPS {

    private Long identificador;
    /**
     * The wrapper types keep null distinct from zero, so callers must check for null before
     * unboxing these values into arithmetic.
     */
    private Double taxaFederal;
    private Double taxaMunicipal;

    @Id
    @GeneratedValue
    @Column(name = "ID_GRUPO_SERVICO_RPS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "TAXA_FEDERAL")
    public Double getTaxaFederal() {
        return taxaFederal;
    }

    public void setTaxaFederal(Double taxaFederal) {
        this.taxaFederal = taxaFederal;
    }

    @Column(name = "TAXA_MUNICIPAL")
    public Double getTaxaMunicipal() {
        return taxaMunicipal;
    }

    public void setTaxaMunicipal(Double taxaMunicipal) {
        this.taxaMunicipal = taxaMunicipal;
    }
}
