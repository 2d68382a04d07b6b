/*
 * Maps TIPO_FRETE as a JPA entity with a generated key, a short option value and a freight
 * percentage, all mapped through the getters.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "TIPO_FRETE")
public class TipoFrete {

    private Long identificador;
    /**
     * As a Short wrapper, a missing OPCAO reads as null, not zero.
     */
    private Short opcao;
    /**
     * As a Double wrapper, an absent PERC_FRETE is null, and binary floating point may not hold
     * decimal percentages such as 0.1 exactly.
     */
    private Double percFrete;

    @Id
    @GeneratedValue
    @Column(name = "ID_TIPO_FRETE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "OPCAO")
    public Short getOpcao() {
        return opcao;
    }

    public void setOpcao(Short opcao) {
        this.opcao = opcao;
    }

    @Column(name = "PERC_FRETE")
    public Double getPercFrete() {
        return percFrete;
    }

    public void setPercFrete(Double percFrete) {
        this.percFrete = percFrete;
    }
}
