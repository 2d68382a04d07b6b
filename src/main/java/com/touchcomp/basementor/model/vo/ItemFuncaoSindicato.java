/*
 * Maps a row of ITEM_FUNCAO_SINDICATO to a JPA entity holding a salary value, a workload figure
 * and a lazy link to a Sindicato, keyed by a generated identifier. Annotations on the getters put
 * the entity in property access, so the provider goes through these accessors.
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
@Table(name = "ITEM_FUNCAO_SINDICATO")
public class ItemFuncaoSindicato {

    private Long identificador;
    /**
     * Wrapper type, so an empty VALOR_SALARIO column reads back as null; unboxing it into a double
     * would throw a NullPointerException.
     */
    private Double valorSalario;
    private Sindicato sindicato;
    private Double cargaHoraria;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_FUNCAO_SINDICATO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "VALOR_SALARIO")
    public Double getValorSalario() {
        return valorSalario;
    }

    public void setValorSalario(Double valorSalario) {
        this.valorSalario = valorSalario;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SINDICATO")
    public Sindicato getSindicato() {
        return sindicato;
    }

    public void setSindicato(Sindicato sindicato) {
        this.sindicato = sindicato;
    }

    @Column(name = "CARGA_HORARIA")
    public Double getCargaHoraria() {
        return cargaHoraria;
    }

    public void setCargaHoraria(Double cargaHoraria) {
        this.cargaHoraria = cargaHoraria;
    }
}
