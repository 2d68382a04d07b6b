/*
 * Maps the table REPRESENTANTE to a JPA entity that links a lazily loaded Pessoa to a commission
 * percentage. The provider reads and writes the state through the annotated getters.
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
@Table(name = "REPRESENTANTE")
public class Representante {

    private Long identificador;
    private Pessoa pessoa;
    private Double percComissao;

    @Id
    @GeneratedValue
    @Column(name = "ID_REPRESENTANTE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * With no cascade, the Pessoa must already be persisted before this entity is saved.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA")
    public Pessoa getPessoa() {
        return pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    /**
     * A nullable Double; this class does not check its range.
     */
    @Column(name = "PERC_COMISSAO")
    public Double getPercComissao() {
        return percComissao;
    }

    public void setPercComissao(Double percComissao) {
        this.percComissao = percComissao;
    }
}
