/*
 * Maps DADO_ADICIONAL_BIEXP, a row holding its own lazy key to a DadoAdicionalBI. DadoAdicionalBI
 * also keeps a separate key to this row, and the two columns are not mapped as one relation, so
 * linking both ways means setting both properties.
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
@Table(name = "DADO_ADICIONAL_BIEXP")
public class DadoAdicionalBIExp {

    private Long identificador;
    private DadoAdicionalBI dadoAdicionalBI;

    @Id
    @GeneratedValue
    @Column(name = "ID_DADO_ADICIONAL_BIEXP")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Nothing cascades from this side.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_DADO_ADICIONAL_BI")
    public DadoAdicionalBI getDadoAdicionalBI() {
        return dadoAdicionalBI;
    }

    public void setDadoAdicionalBI(DadoAdicionalBI dadoAdicionalBI) {
        this.dadoAdicionalBI = dadoAdicionalBI;
    }
}
