/*
 * Maps a DUPLICATA_TRANSPORTE row that holds no values of its own beyond the key. It links a cost
 * center, a managerial account plan, a person, an accounting account plan and a company. Every
 * link is a lazy many-to-one without cascade, so the referenced rows must already exist and are
 * never changed when this row is saved or deleted.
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
@Table(name = "DUPLICATA_TRANSPORTE")
public class DuplicataTransporte {

    private Long identificador;
    private CentroCusto centroCusto;
    private PlanoContaGerencial planoContaGerencial;
    private Pessoa pessoa;
    private PlanoConta planoConta;
    private Empresa empresa;

    /**
     * The key is generated on persist, and property access follows from the annotated getter.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_DUPLICATA_TRANSPORTE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This is a lazy reference, so the getter may hand back a proxy that needs an open persistence
     * context on first use.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_CUSTO")
    public CentroCusto getCentroCusto() {
        return centroCusto;
    }

    public void setCentroCusto(CentroCusto centroCusto) {
        this.centroCusto = centroCusto;
    }

    /**
     * The managerial plan and the accounting plan are stored in separate columns and are set
     * independently.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_GERENCIAL")
    public PlanoContaGerencial getPlanoContaGerencial() {
        return planoContaGerencial;
    }

    public void setPlanoContaGerencial(PlanoContaGerencial planoContaGerencial) {
        this.planoContaGerencial = planoContaGerencial;
    }

    /**
     * The person is a plain lazy reference. Deleting this row leaves the Pessoa untouched because
     * no cascade is declared.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA")
    public Pessoa getPessoa() {
        return pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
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
     * The company is held in its own foreign-key column. The mapping does not force it to match
     * the company on any other reference here.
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
