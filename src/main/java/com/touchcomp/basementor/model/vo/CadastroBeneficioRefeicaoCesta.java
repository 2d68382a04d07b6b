/*
 * Maps a CADASTR_BENEFICI_REFEICAO_CESTA row with a generated key, a short-typed TIPO_BENEFICIO
 * code and a VALOR_DIA amount. The setters store what they receive without checking it.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CADASTR_BENEFICI_REFEICAO_CESTA")
public class CadastroBeneficioRefeicaoCesta {

    private Long identificador;
    /**
     * The boxed Short and Double let each column hold null, so callers must check for null before
     * unboxing either value.
     */
    private Short tipoBeneficio;
    private Double valorDia;

    @Id
    @GeneratedValue
    @Column(name = "ID_CADAST_BENEFIC_REFEICA_CESTA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "TIPO_BENEFICIO")
    public Short getTipoBeneficio() {
        return tipoBeneficio;
    }

    public void setTipoBeneficio(Short tipoBeneficio) {
        this.tipoBeneficio = tipoBeneficio;
    }

    @Column(name = "VALOR_DIA")
    public Double getValorDia() {
        return valorDia;
    }

    public void setValorDia(Double valorDia) {
        this.valorDia = valorDia;
    }
}
