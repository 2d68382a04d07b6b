/*
 * Maps EVT_CTE_CANCELAMENTO, which links a Short status to one lazily loaded Cte. Unlike the NF-e
 * event classes in this package, it does not extend EventoNFe. It has its own generated id and no
 * batch, protocol or date fields.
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
@Table(name = "EVT_CTE_CANCELAMENTO")
public class EvtCTeCancelamento {

    private Long identificador;
    private Cte cte;
    private Short status;

    @Id
    @GeneratedValue
    @Column(name = "ID_EVT_CTE_CANCELAMENTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Many-to-one, so more than one row may point at the same Cte; the Cte loads on first access.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CTE")
    public Cte getCte() {
        return cte;
    }

    public void setCte(Cte cte) {
        this.cte = cte;
    }

    /**
     * A raw Short with no named values here; null when unset.
     */
    @Column(name = "STATUS")
    public Short getStatus() {
        return status;
    }

    public void setStatus(Short status) {
        this.status = status;
    }
}
