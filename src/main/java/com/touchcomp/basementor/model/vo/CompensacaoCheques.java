/*
 * Maps table COMPENSACAO_CHEQUES to an entity that ties one Cheque to a compensation date under a
 * database-generated key. The mapping annotations sit on the getters, so the JPA provider reads
 * and writes state through these accessors rather than the fields, and any logic added to them
 * also runs during loading and flushing.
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
@Table(name = "COMPENSACAO_CHEQUES")
public class CompensacaoCheques {

    private Long identificador;
    private Cheque cheque;
    private Date dataCompensacao;

    @Id
    @GeneratedValue
    @Column(name = "ID_COMPENSACAO_CHEQUES")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Many rows can reference the same Cheque through ID_CHEQUE. With LAZY fetching the cheque is
     * loaded only on first access, which needs an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CHEQUE")
    public Cheque getCheque() {
        return cheque;
    }

    public void setCheque(Cheque cheque) {
        this.cheque = cheque;
    }

    /**
     * TemporalType.DATE keeps only the calendar day, so a time of day set on this Date is not kept
     * across a save and reload.
     */
    @Column(name = "DATA_COMPENSACAO")
    @Temporal(TemporalType.DATE)
    public Date getDataCompensacao() {
        return dataCompensacao;
    }

    public void setDataCompensacao(Date dataCompensacao) {
        this.dataCompensacao = dataCompensacao;
    }
}
