/*
 * Records one email address for an OrdemCompra in EMAILS_ORDEM_COMPRA, under a generated key, with
 * mapping taken from the getters.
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
@Table(name = "EMAILS_ORDEM_COMPRA")
public class EmailsOrdemCompra {

    private Long identificador;
    private String email;
    private OrdemCompra ordemCompra;

    @Id
    @GeneratedValue
    @Column(name = "ID_EMAILS_ORDEM_COMPRA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "EMAIL")
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * This row holds the ID_ORDEM_COMPRA foreign key, so setting this reference is what assigns
     * the address to an order. The OrdemCompra may be fetched only when it is first accessed,
     * which needs an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ORDEM_COMPRA")
    public OrdemCompra getOrdemCompra() {
        return ordemCompra;
    }

    public void setOrdemCompra(OrdemCompra ordemCompra) {
        this.ordemCompra = ordemCompra;
    }
}
