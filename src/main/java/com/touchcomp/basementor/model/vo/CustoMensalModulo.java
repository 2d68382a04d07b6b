/*
 * Maps one CUSTO_MENSAL_MODULO line, the value charged for a ModuloSistema inside a CustoMensal.
 * It is the owning side of the CustoMensal relation, so setCustoMensal is what writes
 * ID_CUSTO_MENSAL. Adding this object to the parent's list alone does not write that column.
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
@Table(name = "CUSTO_MENSAL_MODULO")
public class CustoMensalModulo {

    private Long identificador;
    private ModuloSistema moduloSistema;
    private CustoMensal custoMensal;
    private Double valor;

    @Id
    @GeneratedValue
    @Column(name = "ID_CUSTO_MENSAL_MODULO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Both references are lazy, so the provider may defer loading them until they are read.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MODULO_SISTEMA")
    public ModuloSistema getModuloSistema() {
        return moduloSistema;
    }

    public void setModuloSistema(ModuloSistema moduloSistema) {
        this.moduloSistema = moduloSistema;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CUSTO_MENSAL")
    public CustoMensal getCustoMensal() {
        return custoMensal;
    }

    public void setCustoMensal(CustoMensal custoMensal) {
        this.custoMensal = custoMensal;
    }

    /**
     * Value of this module alone; it isn't summed into the parent's valor here.
     */
    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }
}
