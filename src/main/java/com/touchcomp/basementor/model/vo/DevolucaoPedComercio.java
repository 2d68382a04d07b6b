/*
 * Maps a DEVOLUCAO_PED_COMERCIO row that ties a commerce order to a registration date, an account
 * plan, a credit amount and a company. Every association is a lazy many-to-one whose foreign key
 * lives in this table. No collections or cascades are declared, so saving or deleting this row
 * never touches the referenced order, account or company.
 */
package com.touchcomp.basementor.model.vo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "DEVOLUCAO_PED_COMERCIO")
public class DevolucaoPedComercio {

    private Long identificador;
    private Date dataCadastro;
    private PedidoComercio pedidoComercio;
    private PlanoConta planoConta;
    private Double valorCredito;
    private Empresa empresa;

    /**
     * Annotations on getters select property access. The key is generated on persist and is null
     * before that.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_DEVOLUCAO_PED_COMERCIO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Only the day part is persisted, so the time portion of the value is lost when it is stored.
     */
    @Column(name = "DATA_CADASTRO")
    @Temporal(TemporalType.DATE)
    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    /**
     * This is lazy and has no cascade: the referenced PedidoComercio must already be managed or
     * persisted before this row is saved, or the provider cannot write its foreign key.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PEDIDO_COMERCIO")
    public PedidoComercio getPedidoComercio() {
        return pedidoComercio;
    }

    public void setPedidoComercio(PedidoComercio pedidoComercio) {
        this.pedidoComercio = pedidoComercio;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA")
    public PlanoConta getPlanoConta() {
        return planoConta;
    }

    public void setPlanoConta(PlanoConta planoConta) {
        this.planoConta = planoConta;
    }

    /**
     * The wrapper type lets the column hold null, so callers doing arithmetic on this value must
     * handle a missing amount.
     */
    @Column(name = "VALOR_CREDITO")
    public Double getValorCredito() {
        return valorCredito;
    }

    public void setValorCredito(Double valorCredito) {
        this.valorCredito = valorCredito;
    }

    /**
     * This is a lazy many-to-one. The getter may return a proxy that is only initialized inside an
     * open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }
}
